/*
 * Sizes the bore or throat of a differential-pressure flow element (orifice, nozzle or venturi)
 * from the process data in a cFeVar record, following either the 1991 or the 2003 ISO 5167
 * equations as chosen by std.sStd. CalcBoreSize is the only entry point. It sets the element-type
 * flags and copies the uncertainty inputs into fields, then iterates beta through CalcY, CalcC and
 * cFeLib.CalcBeta until beta settles. After that it derives sizes, Reynolds number, pressure loss,
 * limit messages and uncertainty, and writes them back into the same record. The private helpers
 * read those flags, so they are valid only after CalcBoreSize has set them. CheckErrMsg must run
 * before CalcUncertainty, because it sets bErrMsg, which CalcUncertainty reads.
 */
package gardetro;

import java.util.Formatter;

class cISO5167 {
 
     /**
      * Set from the element type; when true, CalcY uses the isentropic expansibility formula
      * instead of the orifice one.
      */
     private boolean bFeVenNoz;
     /**
      * Selects the orifice branches in CalcC, CalcCIso5167_03 and CheckErrMsg.
      */
     private boolean bFeOrf;
     /**
      * Selects the venturi loss formula and the venturi limit checks.
      */
     private boolean bFeVen;
     /**
      * Set by CheckErrMsg whenever any message text was produced; a true value makes
      * CalcUncertainty return zero.
      */
     private boolean bErrMsg;
     /**
      * Only feeds a warning in CheckErrMsg; it does not change any computed value.
      */
     private boolean bPratOk;
     /**
      * Only feeds a warning in CheckErrMsg.
      */
     private boolean bQFlashing;
     
     /**
      * Sy and Sc are produced by CalcUncertainty and copied back to the record; the other four are
      * copied in from the record and used only in the uncertainty sum.
      */
     private double Sy;
     private double Sc;
     private double Spe;
     private double Sp;
     private double Sro;
     private double Sdp;
     
     /**
      * Lower pressure-ratio limit passed to cFeLib.IsPressRatOk and echoed in the pressure-ratio
      * message.
      */
     private final float PRESS_RAT_LLIM = 0.75f;

    /**
     * Reads inputs from std and overwrites its result fields (D, Rd, DPn, Y, C, B, df, d_o, Re,
     * DPloss, messages, Sq, Sc, Sy), so the record is both input and output.
     */
    void CalcBoreSize(final cFeVar std) {
        
         double Bo;
         double SM;
         
         // Copied into fields so CalcUncertainty can use them without the record being passed in.
         Spe = std.Spe;
         Sp = std.Sp;
         Sro = std.Sro;
         Sdp = std.Sdp;
         
         // These flags must be set before the loop, since CalcY and CalcC branch on them.
         bFeVenNoz = cFeLib.IsFeVenturiNozle(std.iFeType);
         bFeOrf = cFeLib.IsFlgCornRadTap(std.iFeType);
         bFeVen = cFeLib.IsFeVenturi(std.iFeType);
         bPratOk = cFeLib.IsPressRatOk(std.DP, std.P, std.iFluid, PRESS_RAT_LLIM); 
         bQFlashing = cFeLib.IsFlowFlashing(std.DP, std.P, std.Pv, std.iFluid); 
         
         //Calc pipe ID corrected for temperature
         std.D = cFeLib.CalcD(std.Do, std.T, std.To, std.Ap);
         // Pipe Reynolds number from the temperature-corrected diameter; the bore value is derived
         // from it after the loop.
         std.Rd = cFeLib.CalcRdn(std.Wn, std.N, std.D);
         
         double Fs = 1;
         std.DPn = cFeLib.CalcDPn(std.DP, std.SRF);
         SM = cFeLib.CalcSM(std.Wn, std.D, std.RO, std.DPn, Fs);
         // Starting beta guess derived from SM, Rd and the element type before C and Y are known.
         Bo = cFeLib.CalcBo(SM, std.Rd, std.iFeType);
         
         //iterate beta ratio until it converges
         int iLoop;
         double deltaB;
         // Each pass recomputes Y and C from the current beta, then a new beta; it stops when the
         // relative change falls below PRECISION_CRIT, e.g. Bo 0.5 and B 0.5004 give 0.0008. If
         // the loop never breaks, iLoop ends equal to LOOP_NO, which CheckErrMsg reports.
         for(iLoop = 0; iLoop < gvar.LOOP_NO; iLoop++){
             std.Y = CalcY(Bo, std.DPn, std.P, std.K, std.iFluid, std.sStd);
             std.C = CalcC(Bo, std.Rd, std.D, std.iFeType, std.sStd);
             std.B = cFeLib.CalcBeta(SM, std.C, std.Y);
             deltaB = StrictMath.abs((Bo-std.B)/Bo);
             if(deltaB < gvar.PRECISION_CRIT){
                 break;
             }
             // Reached only when not converged, so on exit std.B holds the last computed value and
             // Bo the one before it.
             Bo = std.B;
         }
         
         //calc final bore/throat size diameter
         std.df = cFeLib.CalcBoreAtTf(std.B, std.D);
         //calc bore/throat size at operating temp
         std.d_o = cFeLib.CalcBoreAtTo(std.df, std.T, std.To, std.Ape, std.iFeType);
         //Calc final Reynold No.
         std.Re = std.Rd/std.B;
         //Calc Differential Pressure Loss
         if(std.sStd.equals(gvar.STD_ISO5167_03)){
             std.DPloss = CalcDPloss_03(std.B, std.C, std.DPn, std.VenPhi, std.iFeType);
         }else{
             std.DPloss = CalcDPloss(std.B, std.C, std.DPn, std.VenPhi, std.iFeType);
         }
         // Limits are checked against the operating bore d_o and the uncorrected pipe size Do;
         // this call must stay before CalcUncertainty because it sets bErrMsg.
         std.sbErrMsg = CheckErrMsg(std.B, std.Rd, std.d_o, std.D, std.iFeType, std.Do, iLoop, std.sStd);
         std.Sq = CalcUncertainty(std.B, std.DPn, std.D, std.P, std.K, std.iFeType, std.iFluid);
         // Copies back the field state set by CheckErrMsg and CalcUncertainty.
         std.bErrMsg = bErrMsg;
         std.Sc = Sc;
         std.Sy = Sy;
         
     }

     /* Discharge Coefficient Calculation
     */
    private double CalcC(
                            double Bo, 
                            double Rd, 
                            double D,
                            int iFetp,
                            String sStd){
        // Out stays 0.0 for any element type that no branch below matches.
        double Out = 0.0;
        double out1;
        double out2;
        double out3;
        double out4;
        if(bFeOrf){
            if(sStd.equals(gvar.STD_ISO5167_91)){
                double L1;
                double L2;
                double Bo4;
                
                //special treatment for Tapping
                if(iFetp == gvar.FETP_ORF_CORN_TAP){         //Corner Tap
                    L1 = 0.0;
                    L2 = 0.0;
                }else if(iFetp == gvar.FETP_ORF_RAD_TAP){
                    L1 = 0.43333333333333335;
                    L2 = 0.47;
                }else{
                    // Flange taps sit 25.4 mm from the plate, so both spacings are 25.4/D, e.g. D
                    // 100 gives 0.254.
                    L1 =  25.4/D;
                    L2 = L1;
                    // Below this diameter the upstream spacing is replaced by the same fixed value
                    // used for radius taps.
                    if(D < 58.62){
                        L1 = 0.43333333333333335;
                    }
                }
                Bo4=StrictMath.pow(Bo, 4);
                // out1 depends only on beta, out2 carries the Reynolds dependence, and out3 and
                // out4 are the upstream and downstream tap corrections; the downstream one is
                // subtracted.
                out1 = 0.5959 + 0.0312* StrictMath.pow(Bo, 2.1) - 0.184*StrictMath.pow(Bo, 8); 
                out2 = 0.0029 * StrictMath.pow(Bo, 2.5)* StrictMath.pow((1e6/Rd), 0.75);
                out3 = 0.09*L1*Bo4*StrictMath.pow(1-Bo4,-1);
                out4 = 0.0337*L2*StrictMath.pow(Bo,3);
                Out = out1 + out2 + out3 - out4;
            }
            else{
                Out = CalcCIso5167_03(Bo, Rd, D, iFetp);
            }
        }else{
            // Both nozzle formulas depend on Rd; the venturi nozzle depends only on beta, and the
            // classical venturi types use fixed coefficients.
            if(iFetp == gvar.FETP_NOZ_ISA){             //Nozzle
                Out = 0.99-0.2262*StrictMath.pow(Bo, 4.1)-(0.00175*StrictMath.pow(Bo, 2)-0.0033*StrictMath.pow(Bo, 4.15))*StrictMath.pow(1E6/Rd, 1.15);
            }else if(iFetp == gvar.FETP_NOZ_ISO_LR){
                Out = 0.9965-0.00653*StrictMath.pow(Bo,0.5)*StrictMath.pow(1E6/Rd, 0.5);
            }else if(iFetp == gvar.FETP_VENT_NOZ){
                Out = 0.9858 - 0.196 * StrictMath.pow(Bo, 4.5);
            }else {
                if(iFetp == gvar.FETP_VENT_ASCAST){
                    Out = 0.984;
                }else if(iFetp == gvar.FETP_VENT_MACH){
                    Out = 0.995;
                }else if(iFetp == gvar.FETP_VENT_ROUGH_WELD){
                    Out = 0.985;
                }
            } 
  
        }
        
        return Out;
    }

    /**
     * Orifice discharge coefficient under the 2003 equation; the whole body is guarded by bFeOrf,
     * so any other element gets 0.0.
     */
    private double CalcCIso5167_03(
            double Bo,
            double Rd,
            double D,
            int iFetp) {
        double Out = 0.0;
        double out1;
        double out2;
        double out3;
        double out4;
        double out5;
        if(bFeOrf){
            double L1;
            double L2;
            double Bo4;
            double M2;
            //special treatment for Tapping
            if(iFetp == gvar.FETP_ORF_CORN_TAP){         //Corner Tap
                L1 = 0.0;
                L2 = 0.0;
            }else if(iFetp == gvar.FETP_ORF_RAD_TAP){
                // Radius taps use L1 = 1 here, unlike the 1991 formula in CalcC.
                L1 = 1.0;
                L2 = 0.47;
            }else{
                L1 =  25.4/D;
                L2 = L1;
            }
            // Downstream tap term scaled by beta, e.g. L2 0.47 and Bo 0.5 give M2 1.88.
            M2 = 2*L2/(1.0 - Bo);
            // Reynolds factor shared by out3 and out4, e.g. Bo 0.5 and Rd 100000 give 0.095^0.8 ≈
            // 0.152.
            double A = StrictMath.pow((19000.0 * Bo / Rd), 0.8);
            Bo4=StrictMath.pow(Bo, 4);
            out1 = 0.5961 + 0.0261* StrictMath.pow(Bo, 2) - 0.216*StrictMath.pow(Bo, 8); 
            out2 = 0.000521 * StrictMath.pow(1e6 * Bo/Rd, 0.7);
            out3 = (0.0188+0.0063*A)*StrictMath.pow(Bo, 3.5)*StrictMath.pow((1e6/Rd), 0.3);
            out4 = (0.043 + 0.08 * StrictMath.exp(-10*L1) - 0.123 * StrictMath.exp(-7*L1) ) * (1 - 0.11*A ) * (Bo4/(1-Bo4));
            out5 = (0.031*(M2 - 0.8 * StrictMath.pow(M2,1.1)) * StrictMath.pow(Bo, 1.3)) ;
            Out = out1+out2+out3+out4-out5;
            // Small-pipe correction that reaches zero at D = 71.12 mm (2.8 in), e.g. D 50 and Bo
            // 0.5 add 0.011·0.25·0.8315 ≈ 0.0023.
            if(D < 71.12){
                Out = Out + 0.011*(0.75-Bo)*(2.8-D/25.4);
            }
        }
        return Out;
    }
    
    /**
     * Expansibility factor: always 1 for liquids; for gases the formula depends on the element
     * family and, for orifices, on the edition.
     */
    private double CalcY(double Bo, double DPn, double P1, double K, int iFluid, String sStd){
        double Out = 0.0;
        if(iFluid == gvar.FLUID_LIQ){        //if liquid
            return 1.0;
        }else{
             if(bFeVenNoz){
                 double Q;
                 double k1, k2;
                 double Bo4;
                 // Q is the downstream-to-upstream pressure ratio, so DPn and P1 must share units;
                 // a DPn of zero makes Q equal 1 and the last factor 0/0.
                 Q = (P1 - DPn)/P1;
                 k1 = StrictMath.pow(Q, 2/K);
                 k2 = StrictMath.pow(Q, ((K-1)/K));
                 Bo4 = StrictMath.pow(Bo, 4);
                 Out = K * k1/(K-1) * ((1-Bo4)/(1-Bo4*k1)) * ((1-k2)/(1-Q));
                 Out = StrictMath.pow(Out, 0.5);
             }else{
                if(sStd.equals(gvar.STD_ISO5167_91)){
                     double Bo4;
                     Bo4=StrictMath.pow(Bo, 4);
                     // E.g. Bo 0.5, DPn/P1 0.1 and K 1.4 give 1 - 0.431875·0.1/1.4 ≈ 0.9692.
                     Out = 1 - (0.41+0.35*Bo4)*(DPn/P1)/K;
                }else{
                     Out = CalcYIso5167_03(Bo, DPn, P1, K);
                }
            }
        }
        return Out;
    }
    
    /**
     * Orifice expansibility under the 2003 equation, e.g. Bo 0.5, P2/P1 0.9 and k 1.4 give 1 -
     * 0.3706·(1 - 0.9275) ≈ 0.9731.
     */
    private double CalcYIso5167_03(double Bo, double DPn, double P1, double k){
        double Out = 0.0;
        double Bo4=StrictMath.pow(Bo, 4);
        double P2 = P1 - DPn;
        Out = 1.0 - ((0.351 + 0.256 * Bo4 + 0.93 * StrictMath.pow(Bo, 8))*(1.0 - StrictMath.pow(P2/P1, (1.0/k))));
        return Out;
    }
    
    /**
     * Permanent pressure loss in the same units as DP; venturis interpolate on phi, and every
     * other element uses the beta and C ratio.
     */
    private double CalcDPloss(double B, double C, double DP, double phi, int iFetp){
		double Out = 0.0;
        if(bFeVen){
            double S7;
            double S15;
            S7  = 0.218 - 0.42 * B + 0.38 * StrictMath.pow(B, 2);
            S15 = 0.436 - 0.86 * B + 0.59 * StrictMath.pow(B, 2);
            // At phi 7 and below the S7 fraction is used and at 15 and above S15; between them the
            // fraction blends linearly, e.g. B 0.5 and phi 11 give (0.103 + 0.1535)/2 ≈ 0.128 of
            // DP.
            if(phi <= 7){
                Out = S7 * DP;
            }else if(phi >= 15){
                Out = S15 * DP;
            }else{
                //linear interpolation between S7 & S15
                Out = S7 + (S15 - S7) * ((phi - 7) / 8);
                Out = Out * DP;
            }
            
        }else {
            double A = StrictMath.pow(B, 2);
            double B4 = StrictMath.pow(B, 4);
            double tmp = StrictMath.pow(1- B4, 0.5);
            // E.g. B 0.5 and C 0.6 give (0.9682 - 0.15)/(0.9682 + 0.15) ≈ 0.732 of DP.
            Out = ((tmp-C*A)/(tmp+C*A))*DP;
        }
        return Out;
	}

    /**
     * Same as CalcDPloss except that the non-venturi ratio includes C under the root.
     */
    private double CalcDPloss_03(double B, double C, double DP, double phi, int iFetp) {
        double Out = 0.0;
        if(bFeVen){
            double S7;
            double S15;
            S7  = 0.218 - 0.42 * B + 0.38 * StrictMath.pow(B, 2);
            S15 = 0.436 - 0.86 * B + 0.59 * StrictMath.pow(B, 2);
            if(phi <= 7){
                Out = S7 * DP;
            }else if(phi >= 15){
                Out = S15 * DP;
            }else{
                //linear interpolation between S7 & S15
                Out = S7 + (S15 - S7) * ((phi - 7) / 8);
                Out = Out * DP;
            }
            
        }else {
            double A = StrictMath.pow(B, 2);
            double B4 = StrictMath.pow(B, 4);
            double C2 = StrictMath.pow(C, 2);
            // E.g. B 0.5 and C 0.6 give sqrt(1 - 0.0625·0.64) ≈ 0.9798 and a loss of about 0.734
            // of DP.
            double tmp = StrictMath.pow((1- B4*(1-C2)), 0.5);
            Out = ((tmp-C*A)/(tmp+C*A))*DP;
        }
        return Out;
    }
    
    /**
     * Collects the warnings and validity-limit messages for the computed design into one buffer
     * and sets bErrMsg when the buffer is non-empty.
     */
    private StringBuffer CheckErrMsg(
                            double B,
                            double Rd,
                            double d_o,
                            double D,
                            int iFetp,
                            double Do,
                            int iLoop,
                            String sStd)    
    {
            StringBuffer Err = new StringBuffer(255);
            // Defaults, used by any branch that does not assign its own limits; dLo stays 0.0
            // unless a branch sets it.
            double dLo = 0.0;
            int DLo= 50;
            int DHi= 1000;
            double BLo = 0.2;
            double BLo2 = 0.45;
            double BHi = 0.75;
            int RdLo=5000;
            int RdLo2=10000;     //b > 0.45
            int RdHi=10000000;
            double RdLo3=0;
            String sRef=" Refer to ISO5167-1 Sec 8.3.1 ";
            String sErrMsg;
            bErrMsg=false;
            if(bQFlashing){
                Err.append(gvar.MSG_QFLASHING + "\n");
            } 
            if(!(bPratOk)){
                sRef = " Refer to ISO5167-1 Sec 8.3.2.2, 9.1.6.3 ";
                Err.append(gvar.MSG_PRESS_RAT1+ Float.toString(PRESS_RAT_LLIM)+sRef+"\n"+
                                gvar.MSG_PRESS_RAT2+ "\n");
            }
            if(iLoop >= gvar.LOOP_NO){
                Err.append(gvar.MSG_ITER_HI + "\n");
            }
            // 1991 orifices: corner taps use a beta-dependent Rd minimum, while flange and radius
            // taps share a diameter-dependent one; 2003 orifices are delegated.
            if(bFeOrf){
                if(sStd.equals(gvar.STD_ISO5167_91)){
                    if((iFetp != gvar.FETP_ORF_FLG_TAP) && (iFetp != gvar.FETP_ORF_RAD_TAP)){
                        if(iFetp == gvar.FETP_ORF_CORN_TAP){     //Corner Tap
                            dLo = 12.5;
                            DLo= 50;
                            DHi= 1000;
                            BLo = 0.2;
                            BLo2 = 0.45;
                            BHi = 0.75;
                            RdLo=5000;
                            RdLo2=10000;     //b > 0.45
                            sRef=" Refer to ISO5167-1 Sec 8.3.1 ";

                            if(d_o < dLo){
                                Err.append(gvar.MSG_BORE_GEQ+ Double.toString(dLo)+"mm,"+sRef+
                                        gvar.MSG_INC_LINE+"\n");
                            }
                            if((Do < DLo)||(Do > DHi)){
                                Err.append(gvar.MSG_PIPE_BET + Integer.toString(DLo)+"mm (2in)"+
                                                " to " + Integer.toString(DHi)+"mm (40in)"+sRef+"\n");
                            }
                            if((B < BLo)||(B>BHi)){
                                        Err.append(gvar.MSG_BETA_BET+
                                            Double.toString(BLo) +
                                            " to " + Double.toString(BHi) + sRef+"\n");
                            }
                            // Corner taps need Rd of at least 5000 up to beta 0.45 and at least
                            // 10000 above it.
                            if((B >= BLo)&&(B <= BLo2)){
                                if(Rd < RdLo){
                                    Err.append(gvar.MSG_RD_GEQ+Integer.toString(RdLo)+sRef);
                                }
                            }else if((B > BLo2)){
                                if(Rd < RdLo2){
                                    Err.append(gvar.MSG_RD_GEQ+Integer.toString(RdLo2)+sRef);
                                }
                            }
                        }
                    }else{
                        dLo = 12.5;
                        DLo= 50;
                        DHi = 1000;
                        BLo = 0.2;
                        BHi = 0.75;
                        // Minimum pipe Reynolds number for flange and radius taps, e.g. B 0.5 and
                        // D 100 give 31500.
                        RdLo3=1260*StrictMath.pow(B, 2)*D;
                        sRef=" Refer to ISO5167-1 Sec 8.3.1 ";

                        if(d_o < dLo){
                            Err.append(gvar.MSG_BORE_GEQ+ Double.toString(dLo)+"mm,"+sRef+
                                    gvar.MSG_INC_LINE+"\n");
                        }
                        if((Do < DLo)||(Do > DHi)){
                            Err.append(gvar.MSG_PIPE_BET + Integer.toString(DLo)+"mm (2in)"+
                                            " to " + Integer.toString(DHi)+"mm (40in)"+sRef+"\n");
                        }
                        if((B < BLo)||(B>BHi)){
                                    Err.append(gvar.MSG_BETA_BET+
                                        Double.toString(BLo) +
                                        " to " +Double.toString(BHi) + sRef+"\n");
                        }
                        if(Rd < RdLo3){
                            sErrMsg = new Formatter().format("%.0f", RdLo3).toString();
                            Err.append(gvar.MSG_RD_GEQ+sErrMsg+sRef);
                        }
                    }
                }else{
                    Err.append(CheckErrMsgIso5167_03(B, Rd, d_o, D, iFetp, Do, iLoop));
                }
            }else{      //other than OrificeTap
                // The ISA nozzle is checked in full here; the remaining types only choose limits
                // for the shared block below.
                if(iFetp == gvar.FETP_NOZ_ISA){         //Nozzle
                    DLo = 50;
                    DHi = 500;
                    BLo = 0.3;
                    BLo2 = 0.44;
                    BHi = 0.8;
                    RdLo=70000;
                    RdLo2=20000;     //b >= 0.44
                    RdHi = 10000000;
                    sRef=" Refer to ISO5167-1 Sec 9.1.6.1 ";

                    if((Do < DLo)||(Do > DHi)){
                        Err.append(gvar.MSG_PIPE_BET + Integer.toString(DLo)+"mm (2in)"+
                                        " to " + Integer.toString(DHi)+"mm (20in)"+sRef+"\n");
                    }
                    if((B < BLo)||(B>BHi)){
                                Err.append(gvar.MSG_BETA_BET+
                                    Double.toString(BLo) +
                                    " to " + Double.toString(BHi) + sRef+"\n");
                    }
                    // The allowed Rd range depends on beta: from 70000 below 0.44 and from 20000
                    // from 0.44 up to 0.8, both capped at ten million.
                    if((B >= BLo)&&(B < BLo2)){
                            if((Rd < RdLo)||(Rd > RdHi)){
                            Err.append(gvar.MSG_RD_BET+Integer.toString(RdLo)+
                                    " to " + Integer.toString(RdHi) + sRef+"\n");
                        }
                    }else if((B >= BLo2)&&(B <= BHi)){
                            if((Rd < RdLo2)||(Rd > RdHi)){
                            Err.append(gvar.MSG_RD_BET+Integer.toString(RdLo2)+
                                    " to "+Integer.toString(RdHi) +sRef+"\n");
                        }
                    }                
                }else if(iFetp == gvar.FETP_NOZ_ISO_LR){
                    DLo = 50;
                    DHi = 630;
                    BLo = 0.2;
                    BHi = 0.8;
                    RdLo=10000;
                    RdHi = 10000000;
                    sRef=" Refer to ISO5167-1 Sec 9.2.6.1 ";
                }else if(iFetp == gvar.FETP_VENT_ASCAST){
                    DLo = 100;
                    DHi = 800;
                    BLo = 0.3;
                    BHi = 0.75;
                    RdLo=200000;
                    RdHi = 2000000;
                    sRef=" Refer to ISO5167-1 Sec 10.1.5.2 ";
                }else if(iFetp == gvar.FETP_VENT_MACH){
                    DLo = 50;
                    DHi = 250;
                    BLo = 0.4;
                    BHi = 0.75;
                    RdLo=200000;
                    RdHi = 1000000;
                    sRef=" Refer to ISO5167-1 Sec 10.1.5.3 ";
                }else if(iFetp == gvar.FETP_VENT_ROUGH_WELD){
                    DLo = 200;
                    DHi = 1200;
                    BLo = 0.4;
                    BHi = 0.7;
                    RdLo=200000;
                    RdHi = 2000000;
                    sRef=" Refer to ISO5167-1 Sec 10.1.5.4 ";
                }else if(iFetp == gvar.FETP_VENT_NOZ){
                    dLo = 50.0;
                    DLo = 65;
                    DHi = 500;
                    BLo = 0.316;
                    BHi = 0.775;
                    RdLo = 150000;      //min Reynold No.
                    RdHi = 2000000;
                    sRef=" Refer to ISO5167-1 Sec 10.2.4.1 ";
                } 
            }
            // Shared checks using whichever limits were chosen above; they run for venturi
            // elements and the ISO long-radius nozzle.
            if((bFeVen)||(iFetp == gvar.FETP_NOZ_ISO_LR)) {
                if(d_o < dLo){
                    Err.append(gvar.MSG_BORE_GEQ+ Double.toString(dLo)+"mm,"+sRef+
                            gvar.MSG_INC_LINE+"\n");
                }
                if((Do < DLo)||(Do > DHi)){
                    Err.append(gvar.MSG_PIPE_BET + Integer.toString(DLo)+"mm"+
                                    " to " + Integer.toString(DHi)+"mm,"+sRef+"\n");
                }
                if((B < BLo)||(B>BHi)){
                            Err.append(gvar.MSG_BETA_BET+
                                Double.toString(BLo) +
                                " to " + Double.toString(BHi) + sRef+"\n");
                }
                if((Rd < RdLo)||(Rd > RdHi)){
                    Err.append(gvar.MSG_RD_BET+Integer.toString(RdLo)+
                                " to "+Integer.toString(RdHi)+sRef+"\n");
                }
            }  
            // Any text, including the flashing, pressure-ratio and iteration warnings, sets
            // bErrMsg and so suppresses the uncertainty.
            if(Err.length() != 0){
              bErrMsg = true;  
            }
            
            return Err;
    }

    /**
     * 2003 orifice limits; element types other than the three orifice tap types return an empty
     * buffer.
     */
    private StringBuffer CheckErrMsgIso5167_03(
            double B,
            double Rd,
            double d_o,
            double D,
            int iFetp,
            double Do,
            int iLoop) {
        
        StringBuffer Err = new StringBuffer(255);
        if(iFetp == gvar.FETP_ORF_FLG_TAP){
            double dLo = 12.5;
            int DLo= 50;
            int DHi= 1000;
            double BLo = 0.1;
            double BHi = 0.75;
            int RdLo=4000;
            // Flange taps need Rd above both 4000 and 170·B²·D, e.g. B 0.5 and D 100 give 4250.
            double RdLo2=170 * StrictMath.pow(B,2) * D;
            String sRef=" Refer to ISO5167-1 Sec 8.3.1-b ";
            String sErrMsg;
            
            if(d_o < dLo){
                Err.append(gvar.MSG_BORE_GEQ+ Double.toString(dLo)+"mm,"+sRef+
                        gvar.MSG_INC_LINE+"\n");
            }
            if((Do < DLo)||(Do > DHi)){
                Err.append(gvar.MSG_PIPE_BET + Integer.toString(DLo)+"mm (2in)"+
                                " to " + Integer.toString(DHi)+"mm (40in)"+sRef+"\n");
            }
            if((B < BLo)||(B>BHi)){
                        Err.append(gvar.MSG_BETA_BET+
                            Double.toString(BLo) +
                            " to " + Double.toString(BHi) + sRef+"\n");
            }
            if((Rd < RdLo)||(Rd < RdLo2)){
                    sErrMsg = new Formatter().format("%.0f", RdLo2).toString();
                    Err.append(gvar.MSG_RD_GEQ+Integer.toString(RdLo)+" and "+
                            sErrMsg+sRef+"\n");
            }
        }else if((iFetp == gvar.FETP_ORF_CORN_TAP) || (iFetp == gvar.FETP_ORF_RAD_TAP)){
            double dLo = 12.5;
            int DLo= 50;
            int DHi= 1000;
            double BLo = 0.1;
            double BLo2 = 0.5;
            double BHi = 0.75;
            int RdLo=4000;
            // Above beta 0.5 the corner and radius tap minimum is 16000·B², e.g. B 0.6 gives 5760;
            // at or below 0.5 it is 4000.
            double RdLo2=16000 * StrictMath.pow(B,2);
            String sRef=" Refer to ISO5167-1 Sec 8.3.1-a ";
            String sErrMsg;
            
            if(d_o < dLo){
                Err.append(gvar.MSG_BORE_GEQ+ Double.toString(dLo)+"mm,"+sRef+
                        gvar.MSG_INC_LINE+"\n");
            }
            if((Do < DLo)||(Do > DHi)){
                Err.append(gvar.MSG_PIPE_BET + Integer.toString(DLo)+"mm (2in)"+
                                " to " + Integer.toString(DHi)+"mm (40in)"+sRef+"\n");
            }
            if((B < BLo)||(B>BHi)){
                        Err.append(gvar.MSG_BETA_BET+
                            Double.toString(BLo) +
                            " to " + Double.toString(BHi) + sRef+"\n");
            }
            if((B >= BLo)&&(B <= BLo2)){
                if(Rd < RdLo){
                    Err.append(gvar.MSG_RD_GEQ+Integer.toString(RdLo)+sRef);
                }
            }else if((B > BLo2)){
                if(Rd < RdLo2){
                    sErrMsg = new Formatter().format("%.0f", RdLo2).toString();
                    Err.append(gvar.MSG_RD_GEQ+sErrMsg+sRef);
                }
            }
        }
        return Err;
    }

    /**
     * Relative flow uncertainty as the root-sum-square of the coefficient, expansibility,
     * diameter, differential-pressure and density terms; it relies on bErrMsg already being set by
     * CheckErrMsg.
     */
    private double CalcUncertainty(
            double B,
            double DP,
            double D,
            double P1,
            double K,
            int iFetp,
            int iFluid
            ) 
    {
        double Sq = 0.0;
        
        // When any message was raised, the result and both stored components are zeroed.
        if(bErrMsg){
            Sc = 0.0;
            Sy = 0.0;
            return Sq;
        }
        Sy = 0.0;   // liquid expansibility is exactly 1; the gas branches below set Sy
        
        if((iFetp == gvar.FETP_ORF_RAD_TAP)||(iFetp == gvar.FETP_ORF_CORN_TAP) || (iFetp == gvar.FETP_ORF_FLG_TAP)){    //orifice taps
            // Orifice coefficient uncertainty is 0.6 up to beta 0.6 and equals beta up to 0.75,
            // e.g. B 0.7 gives 0.7.
            if(B <= 0.6){
                Sc = 0.6;
            }else if((B > 0.6)&&(B <= 0.75)){
                Sc = B;
            }
            // Sy is assigned only for gases; for liquid it stays 0.
            if(iFluid != gvar.FLUID_LIQ){
                // E.g. DP/P1 of 0.1 gives 0.4.
                Sy = 4 * (DP/P1);
            }
        }else if((iFetp == gvar.FETP_NOZ_ISA)){     //Nozzle
            if(B <= 0.6){
                Sc = 0.8;
            }else if(B > 0.6){
                // E.g. B 0.7 gives 1.0.
                Sc = 2 * B - 0.4;
            }
            if(iFluid != gvar.FLUID_LIQ){
                Sy = 2 * (DP/P1);
            }
        }else if((iFetp == gvar.FETP_NOZ_ISO_LR)){
            if(((B >= 0.2)&&(B <= 0.8))){
                Sc = 2.0;
            }
            if(iFluid != gvar.FLUID_LIQ){
                Sy = 2 * (DP/P1);
            }
        }else if(iFetp == gvar.FETP_VENT_ASCAST){
            Sc = 0.7;
            if(iFluid != gvar.FLUID_LIQ){
                // E.g. B 0.5 and DP/P1 0.1 give (4 + 0.39)·0.1 = 0.439.
                Sy=( 4 + 100 * StrictMath.pow(B, 8)) * (DP/P1);
            }
        }else if(iFetp == gvar.FETP_VENT_MACH){
            Sc = 1.0;
            if(iFluid != gvar.FLUID_LIQ){
                Sy = ( 4 + 100 * StrictMath.pow(B, 8)) * (DP/P1);
            }
        }else if(iFetp == gvar.FETP_VENT_ROUGH_WELD){
            Sc = 1.5;
            if(iFluid != gvar.FLUID_LIQ){
                Sy = (4 + 100 * StrictMath.pow(B, 8)) * (DP/P1);
            }
        }else if(iFetp == gvar.FETP_VENT_NOZ){
            Sc = 1.2 + 1.5 * StrictMath.pow(B, 4);
            if(iFluid != gvar.FLUID_LIQ){
                Sy = (4 + 100 * StrictMath.pow(B, 8)) * (DP/P1);
            }
        }
        
        double B4=StrictMath.pow(B, 4);
        // The sensitivity factors of the pipe and bore diameter terms grow with beta, e.g. B 0.5
        // gives 0.133 and 2.133; DP and density enter with weight 0.25 because the flow varies as
        // their square root.
        Sq = StrictMath.pow(Sc,2)+StrictMath.pow(Sy, 2)+StrictMath.pow(2*B4/(1-B4),2)*StrictMath.pow(Sp, 2)+
                StrictMath.pow(2/(1-B4),2)*StrictMath.pow(Spe, 2)+0.25*StrictMath.pow(Sdp, 2)+0.25*StrictMath.pow(Sro, 2);
        Sq = StrictMath.pow(Sq, 0.5);
        
        return Sq;
    }
    
       
}//end class
