/*
 * Sizes an orifice bore for one flow element from the process data in a cFeVar, and writes every
 * result back into that same object. CalcBoreSize copies the uncertainty inputs into fields and
 * works out the flowing pipe diameter, a sizing value SM and the pipe Reynolds number Rd. It then
 * iterates beta: each pass computes Y and C from the current guess, and cFeLib returns a new beta.
 * This stops when the relative change drops under gvar.PRECISION_CRIT or after gvar.LOOP_NO
 * passes. Derived values, limit messages and the combined uncertainty follow. CheckErrMsg must run
 * before CalcUncertainty because it sets bErrMsg, which the uncertainty step reads.
 */
package gardetro;

public class cAGA3 {

    /* Orifice flow element calculations, AGA Report No. 3 (1990) */
    private boolean bErrMsg, bPratOk, bQFlashing;
    /**
     * Uncertainty inputs copied from cFeVar at the start of CalcBoreSize, so that CalcUncertainty
     * can read them without the object.
     */
    private double Sy, Sc, Spe, Sp, Sro, Sdp;
    /**
     * Lower pressure-ratio bound; it is passed to IsPressRatOk and also printed in the matching
     * error message.
     */
    private final float PRESS_RAT_LLIM = .8f;

    // for gas flow only
    private double Fpb, Ftb, Gr, Ftf, Fgr, Fpv;

    //--------------------------------------------------------------
    // Calculate Bore Size
    //--------------------------------------------------------------
    void CalcBoreSize(cFeVar std) {
        double SM = 0;

        Spe = std.Spe;
        Sp = std.Sp;
        Sro = std.Sro;
        Sdp = std.Sdp;

        // These checks only set flags here; CheckErrMsg turns them into message text later.
        bPratOk = cFeLib.IsPressRatOk(std.DP, std.P, std.iFluid, PRESS_RAT_LLIM);
        bQFlashing = cFeLib.IsFlowFlashing(std.DP, std.P, std.Pv, std.iFluid);

        // Every later step uses this flowing-condition diameter D; the pipe size limit check is
        // the one place that still uses Do.
        std.D = cFeLib.CalcD(std.Do, std.T, std.To, std.Ap);

        double Fs = 1f;
        std.DPn = cFeLib.CalcDPn(std.DP, std.SRF);

        // standard volume flow of gas (fluid type 1)
        if (cFeLib.IsStdVolFlow(std.iQUm) && (std.iFluid == gvar.FLUID_GAS_VAP)) {
            std.Gi = cFeLib.CalcSG(std.RO, std.Z, std.P, std.T);
            std.Zb = cFeLib.CalcZ(std.ROb, std.Gi, std.Pb, std.Tb);

            // Divides Wn scaled by 3600 by the base density ROb. For example, Wn 2 and ROb 0.8
            // give Qv 9000.
            double Qv = std.Wn * 3600 / std.ROb;

            if (std.bGasFac) {
                Gr = std.Gi;
                // Pb is divided by 1000 before the ratio is taken. For example, Pb 101325 becomes
                // 101.325.
                Fpb = gvar.STD_PRESS_AGA / (std.Pb / 1000);
                // Tb is converted from Celsius to kelvin by adding 273.15 before dividing by the
                // standard temperature.
                Ftb = (std.Tb + 273.15) / gvar.STD_TEMP_AGA;
                // The float exponent .5f is exactly 0.5, so this is a square root; the same holds
                // for the next two factors.
                Ftf = StrictMath.pow(gvar.STD_TEMP_AGA / (std.T + 273.15), .5f);
                Fgr = StrictMath.pow((1 / Gr), .5f);
                Fpv = StrictMath.pow((std.Zb / std.Z), .5f);
                // Calls the gas-factor overloads defined below, not the cFeLib versions used in
                // the else branch.
                std.Rd = CalcRdn(Qv, std.D, std.N, Fgr, Fpb, Ftb, std.Zb);
                SM = CalcSM(Qv, std.D, std.DPn, std.P, Ftf, Fgr, Fpv, Fpb, Ftb);
            } else {
                std.Rd = cFeLib.CalcRdn(Qv, std.N, std.D, std.Gi, std.Pb, std.Tb, std.Zb);
                SM = cFeLib.CalcSM(Qv, std.D, std.Gi, std.DPn, std.P, std.T, std.Z, std.Pb, std.Tb, std.Zb);
            }
        } else { // Mass Flow and / or Other Fluids
            // Mass flow, and every non-gas fluid, sizes from Wn and the flowing density RO with Fs
            // fixed at 1.
            std.Rd = cFeLib.CalcRdn(std.Wn, std.N, std.D);
            SM = cFeLib.CalcSM(std.Wn, std.D, std.RO, std.DPn, Fs);
        }

        // Initial beta guess from SM and Rd; each iteration refines it.
        double Bo = cFeLib.CalcBo(SM, std.Rd, std.iFeType);

        int iLoop;
        // iLoop is declared outside the loop so its final value can be passed on. It is below
        // LOOP_NO after a break and equals LOOP_NO when every pass ran without converging.
        for (iLoop = 0; iLoop < gvar.LOOP_NO; iLoop++) {
            std.Y = CalcY(Bo, std.DPn, std.P, std.K, std.iFluid);
            std.C = CalcC(Bo, std.Rd, std.D, std.iFeType);

            std.B = cFeLib.CalcBeta(SM, std.C, std.Y);

            // Relative change between passes. For example, Bo 0.5 and B 0.5004 give 0.0008, which
            // is compared with PRECISION_CRIT.
            double deltaB = StrictMath.abs((Bo - std.B) / Bo); // estimated tol.
            if (deltaB < gvar.PRECISION_CRIT) {
                break;
            } else {
                // The next pass recomputes Y and C from the newest beta.
                Bo = std.B;
            }
        }

        // First the bore at flowing temperature from beta and D, then that bore taken back to the
        // reference temperature To.
        std.df = cFeLib.CalcBoreAtTf(std.B, std.D);
        std.d_o = cFeLib.CalcBoreAtTo(std.df, std.T, std.To, std.Ape, std.iFeType);
        std.Ev = CalcEv(std.B);
        // Bore Reynolds number from the pipe value. For example, Rd 100000 and B 0.5 give 200000.
        std.Re = std.Rd / std.B;
        std.DPloss = CalcDPloss(std.B, std.C, std.DPn);

        // Must run before CalcUncertainty, which returns 0 whenever this call has set bErrMsg.
        std.sbErrMsg = CheckErrMsg(std.B, std.Rd, std.d_o, std.D, std.iFeType, std.Do, iLoop);
        std.Sq = CalcUncertainty(std.B, std.DPn, std.P, std.Rd);

        // Results kept in instance fields are copied out so the caller sees them in cFeVar.
        std.bErrMsg = bErrMsg;
        std.Sc = Sc;
        std.Sy = Sy;
    }//---------------------------------------------------------------

    // for gas mass flow, using gas factors
    private double CalcSM(double Wn, double D, double DPn, double P1,
            double Ftf, double Fgr, double Fpv, double Zb) {
        // DPn and P1 are divided by 1000 before use, as in the volume overload below.
        double Nmhp = 3.86187e-6; // conversion factor
        double DP = DPn / 1000;
        P1 /= 1000; // kPa Abs

        return (Zb * Fgr * Wn)
                / (Nmhp * Fpv * Ftf * StrictMath.pow(D, 2) * StrictMath.pow((DP * P1), .5f));
    }

    // for gas volume flow at base conditions, using gas factors
    private double CalcSM(double Qvb, double D, double DPn, double P1,
            double Ftf, double Fgr, double Fpv, double Fpb, double Ftb) {
        // SM is Qvb over the constant, every gas factor, D squared and the square root of DP times
        // P1.
        double Nvhp = 0.01135006; // conversion factor
        double DP = DPn / 1000;
        P1 /= 1000; // kPa Abs

        return Qvb / (Nvhp * Fpb * Ftb * Ftf * Fpv * Fgr * StrictMath.pow(D, 2)
                * StrictMath.pow((DP * P1), .5f));
    }

    // pipe Reynolds number for gas flow, using gas factors
    private double CalcRdn(double Qvb, double D, double N,
            double Fgr, double Fpb, double Ftb, double Zb) {
        double Nvhp = 0.01135006; // conversion factor
        // N is scaled by 1000 to centipoise before entering the denominator.
        double cP = N * 1000; // centi Poise

        // Rd grows linearly with Qvb and falls with Fgr squared, Fpb, Ftb, Zb, viscosity and D.
        return 4.917086 * ((1 / (StrictMath.pow(Fgr, 2) * Fpb * Ftb * Zb * cP * D * Nvhp)) * Qvb);
    }

    //---------------------------------------------------------------
    // For Gas and Liquid Flow
    //--------------------------------------------------------------
    // Return - Coefficient of Discharge 
    private double CalcC(double Bo, double Rd, double D, int iFetp) {
        double Cd = 0;
        double L1, L2;

        // Determine Parameters for Discharge Coefficient Calculation
        // Tap Type Effect
        if (iFetp == gvar.FETP_ORF_CORN_TAP) {
            L1 = 0;
            L2 = 0;
        } else if (iFetp == gvar.FETP_ORF_RAD_TAP) {
            L1 = 1;
            L2 = 0.47;
        } else {
            L1 = 25.4 / D;
            L2 = L1;
        }

        double B4 = StrictMath.pow(Bo, 4);

        double Ts;            // small pipe diameter correction
        // The small-pipe term applies only below 71.12. For example, D 50 and Bo 0.5 give M1
        // 0.8315 and Ts about 0.00125.
        if (D < 71.12) {
            double M1 = 2.8 - D / 25.4;
            Ts = 0.003 * (1 - Bo) * M1;
        } else {
            Ts = 0;
        }

        double M2 = 2 * L2 / (1 - Bo);
        double A = StrictMath.pow((19000 * Bo / Rd), 0.8);
        double B = B4 / (1 - B4);

        double C;            // Reynolds number term
        // Rd at or above 3500 uses (1e6/Rd)^0.35, so Rd 1e6 gives 1; lower Rd switches to the
        // linear form.
        if (Rd >= 3500) {
            C = StrictMath.pow(1000000 / Rd, .35);
        } else {
            C = 30 - 6500000000.0 / Rd;
        }

        double Upstrm = (0.0433 + 0.0712 * StrictMath.exp(-8.5 * L1)
                - 0.1145 * StrictMath.exp(-6 * L1)) * (1 - 0.23 * A) * B;
        double Dnstrm = -0.0116 * (M2 - 0.52 * StrictMath.pow(M2, 1.3))
                * StrictMath.pow(Bo, 1.1) * (1 - 0.14 * A);
        double TapTerm = Upstrm + Dnstrm; // Tap Correction Factor
        double CiCT = 0.5961 + 0.0291 * StrictMath.pow(Bo, 2) - 0.229 * StrictMath.pow(Bo, 8) + Ts;
        double Ci = CiCT + TapTerm;
        // The final coefficient adds two Reynolds-dependent terms to the geometry part Ci.
        Cd = Ci + 0.000511 * StrictMath.pow((1000000 * Bo) / Rd, 0.7)
                + (0.021 + 0.0049 * A) * B4 * (C);

        return Cd;
    }//---------------------------------------------------------------

    //---------------------------------------------------------------
    // Return - Expansion Coefficient
    private double CalcY(double Bo, double DPn, double P1, double K, int iFluid) {
        double Out = 0;
        if (iFluid == gvar.FLUID_LIQ) {        // liquid flow
            // For liquid, Y is 1, so the iteration changes beta only through C.
            return 1.0f;
        }

        // DPn and P1 must be in the same units for this ratio. For example, x1 0.05, Bo 0.5 and K
        // 1.3 give Y about 0.9834.
        double x1 = DPn / P1;
        double Bo4 = StrictMath.pow(Bo, 4);

        Out = 1 - (0.41 + 0.35 * Bo4) * x1 / K;

        return Out;
    }//---------------------------------------------------------------

    //---------------------------------------------------------------
    // Velocity of approach factor
    //--------------------------------------------------------------
    private double CalcEv(double B) {
        // 1/sqrt(1 - B^4). For example, B 0.5 gives about 1.0328.
        return (1f / StrictMath.pow(1 - StrictMath.pow(B, 4), .5f));
    }//---------------------------------------------------------------

    //---------------------------------------------------------------
    // Return - Permanent differential pressure loss
    //--------------------------------------------------------------
    private double CalcDPloss(double B, double C, double DP) {
        double Out = 0;
        double B2 = StrictMath.pow(B, 2);
        double B4 = StrictMath.pow(B, 4);

        double tmp = StrictMath.pow((1 - B4), .5f);

        // The fraction of DP not recovered. For example, B 0.5 and C 0.6 give tmp 0.9682 and about
        // 0.732 times DP.
        Out = (tmp - C * B2) / (tmp + C * B2) * DP;

        return Out;
    }//---------------------------------------------------------------

    //--------------------------------------------------------------
    // Check error message interactions here
    //--------------------------------------------------------------
    private StringBuffer CheckErrMsg(double B, double Rd, double d_o, double D,
            int iFetp, double Do, int iLoop) {
        // Each failed check appends one message; whether the buffer ends up empty decides bErrMsg.
        StringBuffer Err = new StringBuffer(255);
        double dLo = 11.4;      // lower limit for d, bore size
        int DLo = 50;           // lower limit for D, pipe size
        int DHi = 1000;         // high limit for D, pipe size
        double BLo = 0.1;      // low limit for Beta
        double BHi = 0.75;     // high limit for Beta
        int RdLo = 4000;        // low limit for Rd
        String sRef = " Refer to AGA 3-1990 Part 1 ";

        // Reset on every call so a clean run clears the flag left by an earlier one.
        bErrMsg = false;

        // flashing
        if (bQFlashing) {
            Err.append(gvar.MSG_QFLASHING + "\n");
        }
        // check for pressure ratio
        if (!bPratOk) {
            sRef = " Refer to AGA 3-1990 Part 1 ";
            Err.append(gvar.MSG_PRESS_RAT1 + Float.toString(PRESS_RAT_LLIM) + "\n"
                    + gvar.MSG_PRESS_RAT2
                    + "\n");
        }
        // iLoop only reaches LOOP_NO when the beta iteration ran out without converging.
        if (iLoop >= gvar.LOOP_NO) {
            Err.append(gvar.MSG_ITER_HI + "\n");
        }

        dLo = 11.4;
        DLo = 50;
        DHi = 1000;
        BLo = 0.1;
        BHi = 0.75;
        RdLo = 4000;
        sRef = " Refer to AGA 3-1990 Part 1 ";

        // check for bore size
        if (d_o < dLo) {
            Err.append(gvar.MSG_BORE_GEQ + Double.toString(dLo) + "mm,"
                    + sRef + gvar.MSG_INC_LINE + "\n");
        }

        // check for Tube size
        if (Do < DLo || Do > DHi) {
            Err.append(gvar.MSG_PIPE_BET + Integer.toString(DLo) + "mm (2in)"
                    + " to " + Integer.toString(DHi) + "mm (40in)" + sRef + "\n");
        }

        // check for Beta ratio
        if (B < BLo || B > BHi) {
            Err.append(gvar.MSG_BETA_BET + Double.toString(BLo) + " to "
                    + Double.toString(BHi) + sRef + "\n");
        }

        // check for Rd
        if (Rd < RdLo) {
            Err.append(gvar.MSG_RD_GEQ + Integer.toString(RdLo)
                    + " and " + sRef + "\n");
        }

        // Any appended text, including the flashing or pressure-ratio notes, marks the result as
        // failing.
        if (Err.length() != 0) {
            bErrMsg = true;
        }

        return Err;
    }//---------------------------------------------------------------

    //---------------------------------------------------------------
    // calculate uncertainty
    // ref AGA3 1990
    //--------------------------------------------------------------
    private double CalcUncertainty(double B, double DP, double P1, double Rd) {
        double Sq = 0;

        // return if error messages occurs
        if (bErrMsg) {
            Sc = 0;
            Sy = 0;
            return Sq;
        }

        // Uncertainty of Discharge Coefficient (Sc)
        if (B > 0.175) {
            Sc = (1 + 0.7895 * StrictMath.pow(4000f / Rd, 0.8))
                    * (0.56 - 0.255 * B + 1.9316 * StrictMath.pow(B, 8));
        } else {
            Sc = (1 + 0.7895 * StrictMath.pow(4000f / Rd, 0.8)) * (0.7 - 1.055 * B);
        }

        // Uncertainty of Expansion Coefficient (Sy)
        Sy = 4.0f * DP / P1;

        // uncertainty equation
        double B4 = StrictMath.pow(B, 4);
        // Sum of squares before the root. For example, B 0.5 weights Sp by 0.1333 and Spe by
        // 2.1333, while Sdp and Sro each carry 0.25 times their square.
        Sq = StrictMath.pow(Sc, 2) + StrictMath.pow(Sy, 2) + StrictMath.pow(2 * B4 / (1 - B4), 2)
                * StrictMath.pow(Sp, 2) + StrictMath.pow(2 / (1 - B4), 2) * StrictMath.pow(Spe, 2)
                + .25f * StrictMath.pow(Sdp, 2) + .25f * StrictMath.pow(Sro, 2);

        // Square root of the summed squares, via the exact 0.5 float exponent.
        Sq = StrictMath.pow(Sq, .5f);
        return Sq;
    }
}
