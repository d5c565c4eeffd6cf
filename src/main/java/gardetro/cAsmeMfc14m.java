/*
 * Sizes the bore for the two element types matched by gvar.FETP_HON_CORN_TAP and FETP_HON_FLG_TAP,
 * following the same sequence as the orifice sizing class with its own coefficient, limits and
 * uncertainty. CalcBoreSize copies the uncertainty inputs into fields and always sizes from mass
 * flow Wn and density RO through cFeLib. It iterates beta with CalcY, CalcC and cFeLib.CalcBeta
 * until the relative change is under gvar.PRECISION_CRIT or LOOP_NO passes are used. Derived
 * values, limit messages and the uncertainty are then written back into cFeVar. CheckErrMsg has to
 * run before CalcUncertainty because it sets bErrMsg, which the uncertainty step reads.
 */
package gardetro;

import java.util.Formatter;

class cAsmeMfc14m {

    private boolean bErrMsg, bPratOk, bQFlashing;
    private double Sy, Sc, Spe, Sp, Sro, Sdp;
    /**
     * Pressure-ratio lower bound for these elements, used both in IsPressRatOk and in the printed
     * message.
     */
    private final float PRESS_RAT_LLIM = .85f;

    //--------------------------------------------------------------
    // Calculate Bore Size
    //--------------------------------------------------------------
    void CalcBoreSize(cFeVar std) {
        double SM = 0;

        Spe = std.Spe;
        Sp = std.Sp;
        Sro = std.Sro;
        Sdp = std.Sdp;

        bPratOk = cFeLib.IsPressRatOk(std.DP, std.P, std.iFluid, PRESS_RAT_LLIM);
        bQFlashing = cFeLib.IsFlowFlashing(std.DP, std.P, std.Pv, std.iFluid);

        std.D = cFeLib.CalcD(std.Do, std.T, std.To, std.Ap);
        // Rd depends only on Wn, N and D, so it is fixed before sizing and stays constant through
        // the iteration.
        std.Rd = cFeLib.CalcRdn(std.Wn, std.N, std.D);

        double Fs = 1f;
        std.DPn = cFeLib.CalcDPn(std.DP, std.SRF);

        // There is no gas-volume branch here; every fluid takes this mass-flow sizing path.
        SM = cFeLib.CalcSM(std.Wn, std.D, std.RO, std.DPn, Fs);
        double Bo = cFeLib.CalcBo(SM, std.Rd, std.iFeType);

        int iLoop;
        // Ends with iLoop below LOOP_NO on convergence and equal to LOOP_NO otherwise; CheckErrMsg
        // reports the latter.
        for (iLoop = 0; iLoop < gvar.LOOP_NO; iLoop++) {
            std.Y = CalcY(Bo, std.DPn, std.P, std.K, std.iFluid);
            std.C = CalcC(Bo, std.Rd, std.D, std.iFeType);

            std.B = cFeLib.CalcBeta(SM, std.C, std.Y);

            double deltaB = StrictMath.abs((Bo - std.B) / Bo); // estimated tol.
            if (deltaB < gvar.PRECISION_CRIT) {
                break;
            } else {
                Bo = std.B;
            }
        }


        // for asme, all values in tube / pipe diameter are based on
        // fitting tube/pipe inside diameter
        std.df = cFeLib.CalcBoreAtTf(std.B, std.D);

        // This CalcBoreAtTo overload also takes Dbh.
        std.d_o = cFeLib.CalcBoreAtTo(std.df, std.T, std.To, std.Ape, std.iFeType, std.Dbh);
        std.Re = std.Rd / std.B;
        std.DPloss = CalcDPloss(std.B, std.C, std.DPn);

        std.sbErrMsg = CheckErrMsg(std.B, std.Rd, std.d_o, std.D, std.iFeType, std.Do, iLoop);
        // Called after CheckErrMsg so that bErrMsg is current.
        std.Sq = CalcUncertainty(std.B, std.DPn, std.D, std.P, std.K, std.iFeType, std.iFluid);

        std.bErrMsg = bErrMsg;
        std.Sc = Sc;
        std.Sy = Sy;
    }//---------------------------------------------------------------

    //---------------------------------------------------------------
    // Return - Coefficient of Discharge
    //--------------------------------------------------------------
    private double CalcC(double Bo, double Rd, double D, int iFetp) {
        double Out = 0;
        double Bo4, Bo12, Bo16;

        // Any element type other than the two cases leaves Out at 0.
        switch (iFetp) {
            case gvar.FETP_HON_CORN_TAP: // MFC14, Sec 7.1
                Bo4 = StrictMath.pow(Bo, 4);
                Bo16 = StrictMath.pow(Bo, 16);
                // The coefficient depends on D through its 1/D terms as well as on beta and Rd.
                Out = (0.5991 + 0.11176 / D + (0.3155 + 0.4445 / D)
                        * (Bo4 + 2 * Bo16))
                        * StrictMath.pow((1f - Bo4), .5f) + (13.2 / D - 0.192
                        + (16.48 - 29.46 / D) * (Bo4 + 4 * Bo16))
                        * StrictMath.pow(((1f - Bo4) / Rd), .5f);
                break;

            case gvar.FETP_HON_FLG_TAP: // MFC14, Sec 7.2
                Bo4 = StrictMath.pow(Bo, 4);
                Bo12 = StrictMath.pow(Bo, 12);
                // For example, Bo 0.5 and Rd 10000 give about 0.6084 plus 0.0133, so Out is about
                // 0.6218.
                Out = (0.598 + 0.468 * (Bo4 + 10f * Bo12))
                        * StrictMath.pow((1f - Bo4), .5f) + (0.87 + 8.1 * Bo4)
                        * StrictMath.pow(((1f - Bo4) / Rd), .5f);
                break;
        }
        return Out;
    }//---------------------------------------------------------------

    //---------------------------------------------------------------
    // Return - Expansion Coefficient
    //--------------------------------------------------------------
    private double CalcY(double Bo, double DPn, double P1, double K, int iFluid) {
        double Out = 0;
        if (iFluid == gvar.FLUID_LIQ) {        // liquid flow
            return 1.0f;
        }

        double Bo4 = StrictMath.pow(Bo, 4);
        // For example, DPn/P1 0.05, Bo 0.5 and K 1.3 give Out about 0.9834.
        Out = 1 - (0.41 + 0.35 * Bo4) * DPn / (P1 * K);

        return Out;
    }//---------------------------------------------------------------

    //---------------------------------------------------------------
    // Return - Permanent differential pressure loss
    //--------------------------------------------------------------
    private double CalcDPloss(double B, double C, double DP) {
        double Out = 0;
        double B2 = StrictMath.pow(B, 2);
        double B4 = StrictMath.pow(B, 4);

        double tmp = StrictMath.pow((1 - B4), .5f);

        Out = (tmp - C * B2) / (tmp + C * B2) * DP;

        return Out;
    }//---------------------------------------------------------------

    //--------------------------------------------------------------
    // Check error message interactions here
    //--------------------------------------------------------------
    private StringBuffer CheckErrMsg(double B, double Rd, double d_o, double D,
            int iFetp, double Do, int iLoop) {
        StringBuffer Err = new StringBuffer(255);
        // Cleared on every call; it is set again only when a message is appended.
        bErrMsg = false;

        // flashing
        if (bQFlashing) {
            Err.append(gvar.MSG_QFLASHING + "\n");
        }
        // check for pressure ratio
        if (!bPratOk) {
            String sRef = " Refer to ASME MFC-14M Sec 5.3.3 ";
            Err.append(gvar.MSG_PRESS_RAT1 + Float.toString(PRESS_RAT_LLIM) + sRef + "\n"
                    + gvar.MSG_PRESS_RAT2
                    + "\n");
        }
        if (iLoop >= gvar.LOOP_NO) {
            Err.append(gvar.MSG_ITER_HI + "\n");
        }

        int DLo, DHi, RdLo;
        double BLo, BHi;
        String sRef;
        // Flange taps allow Do from 25 to 40, beta from 0.15 to 0.7 and Rd of at least 1000.
        // Corner taps allow Do from 12 to 40, beta from 0.1 to 0.8 and Rd of at least 1000.
        if (iFetp == gvar.FETP_HON_FLG_TAP) {
            DLo = 25;
            DHi = 40;
            BLo = 0.15;
            BHi = 0.7;
            RdLo = 1000;
            sRef = " Refer to ASME MFC-14M Sec 7.2 ";

            // check for Tube size
            if (Do < DLo || Do > DHi) {
                Err.append(gvar.MSG_PIPE_BET + Integer.toString(DLo) + "mm (1in)"
                        + " to " + Integer.toString(DHi) + "mm (1.5in)" + sRef + "\n");
            }

            // check for Beta ratio
            if (B < BLo || B > BHi) {
                Err.append(gvar.MSG_BETA_BET + Double.toString(BLo) + " to "
                        + Double.toString(BHi) + sRef + "\n");
            }

            // check for Rd
            if (Rd < RdLo) {
                Err.append(gvar.MSG_RD_GEQ + Integer.toString(RdLo)
                        + sRef);
            }

        } else if (iFetp == gvar.FETP_HON_CORN_TAP) {
            DLo = 12;
            DHi = 40;
            BLo = 0.1;
            BHi = 0.8;
            RdLo = 1000;
            sRef = " Refer to ASME MFC-14M Sec 7.1 ";

            // check for Tube size
            if (Do < DLo || Do > DHi) {
                Err.append(gvar.MSG_PIPE_BET + Integer.toString(DLo) + "mm (0.5in)"
                        + " to " + Integer.toString(DHi) + "mm (1.5in)" + sRef + "\n");
            }

            // check for Beta ratio
            if (B < BLo || B > BHi) {
                Err.append(gvar.MSG_BETA_BET + Double.toString(BLo) + " to "
                        + Double.toString(BHi) + sRef + "\n");
            }

            // check for Rd
            if (Rd < RdLo) {
                // Formatting an int with %d gives the same digits as Integer.toString.
                Err.append(gvar.MSG_RD_GEQ
                        + new Formatter().format("%d", RdLo).toString() + sRef);
            }
        }

        // bore size is not checked for asme

        if (Err.length() != 0) {
            bErrMsg = true;
        }

        return Err;
    }//---------------------------------------------------------------

    //---------------------------------------------------------------
    // calculate uncertainty
    //--------------------------------------------------------------
    private double CalcUncertainty(double B, double DP, double D, double P1, double K,
            int iFetp, int iFluid) {
        // Sc is a field assigned only inside its beta conditions, so otherwise it keeps the value
        // from an earlier call on this instance. Sy is 0 unless the fluid is a gas.
        double Sq = 0;

        // return if error messages occurs
        if (bErrMsg) {
            // When any message exists, Sc, Sy and the returned Sq are all 0.
            Sc = 0;
            Sy = 0;
            return Sq;
        }
        // Sy is cleared on each call, so liquids and any other element type leave it at 0.
        Sy = 0;

        // Uncertainty of Discharge Coefficient (Sc)
        if (iFetp == gvar.FETP_HON_FLG_TAP) {
            // Sc is set to 0.75 only inside the same beta range that CheckErrMsg accepts for this
            // type.
            if (B >= 0.15 && B <= 0.7) {
                Sc = .75f;
            }

            // Uncertainty of Expansion Coefficient (Sy)
            if (iFluid != gvar.FLUID_LIQ) { // gas
                // The expansion uncertainty is 4·DP/P1 for type 10 and half that for type 11. For
                // liquid, Sy stays 0.
                Sy = 4.0f * DP / P1;
            }
        } else if (iFetp == gvar.FETP_HON_CORN_TAP) {
            if (B >= 0.1 && B <= 0.8) {
                Sc = .75f;
            }

            // Uncertainty of Expansion Coefficient (Sy)
            if (iFluid != gvar.FLUID_LIQ) { // gas
                Sy = 2.0f * DP / P1;
            }
        }

        // uncertainty equation
        double B4 = StrictMath.pow(B, 4);
        // Same weighting as the orifice sizing class. For example, B 0.5 weights Sp by 0.1333 and
        // Spe by 2.1333.
        Sq = StrictMath.pow(Sc, 2) + StrictMath.pow(Sy, 2) + StrictMath.pow(2 * B4 / (1 - B4), 2)
                * StrictMath.pow(Sp, 2) + StrictMath.pow(2 / (1 - B4), 2) * StrictMath.pow(Spe, 2) + .25f
                * StrictMath.pow(Sdp, 2) + .25f * StrictMath.pow(Sro, 2);

        // Square root of the sum of squares; the float exponent .5f is exactly 0.5.
        Sq = StrictMath.pow(Sq, .5f);
        return Sq;
    }    
}
