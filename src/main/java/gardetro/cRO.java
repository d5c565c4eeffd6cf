package gardetro;

/**
 * Sizes a square-edged restriction orifice for one flow rate and a given permanent pressure loss
 * (element type 12 under GENERAL). The differential across the plate is found from the loss at
 * each beta; for gas and steam it is held at the critical value, where the flow is choked.
 */
class cRO {

    /**
     * bQFlashing and bFlowCrit are set by CalcBoreSize and read by CheckErrMsg, so CheckErrMsg
     * must run after the loop has settled them.
     */
    private boolean bErrMsg, bQFlashing, bFlowCrit;
    private final double BETA_LLIM = 0.1;
    private final double BETA_HLIM = 0.75;

    void CalcBoreSize(cFeVar std) {
        std.D = cFeLib.CalcD(std.Do, std.T, std.To, std.Ap);
        // SRF is 10 for this element, so DPn is the loss asked for.
        std.DPn = cFeLib.CalcDPn(std.DP, std.SRF);
        std.Rd = cFeLib.CalcRdn(std.Wn, std.N, std.D);
        double Fs = cFeLib.CalcFs(std.St, std.iFluid);
        bQFlashing = cFeLib.IsFlowFlashing(std.DPn, std.P, std.Pv, std.iFluid);
        // The first guess takes the loss as the differential, with the flange-tap estimate.
        double DPc = std.DPn;
        double SM = cFeLib.CalcSM(std.Wn, std.D, std.RO, DPc, Fs);
        double Bo = cFeLib.CalcBo(SM, std.Rd, gvar.FETP_ORF_FLG_TAP);
        int iLoop;
        // If beta never settles, iLoop ends at LOOP_NO, and CheckErrMsg reports that as too many
        // iterations.
        for (iLoop = 0; iLoop < gvar.LOOP_NO; iLoop++) {
            std.C = CalcC(Bo, std.Rd, std.D);
            // Differential across the plate that leaves the given permanent loss.
            DPc = std.DPn / CalcLossRatio(Bo, std.C);
            // Cleared on each pass so that only the last pass decides whether the choked message
            // shows.
            bFlowCrit = false;
            if (std.iFluid != gvar.FLUID_LIQ) {
                // With K = 1.4 the critical ratio is (2/2.4)^3.5, about 0.528, so at P = 200 the
                // differential is held at about 94.4.
                double DPcrit = std.P * (1 - CalcCritRatio(std.K));
                if (DPc > DPcrit) {
                    DPc = DPcrit;
                    bFlowCrit = true;
                }
            }
            std.Y = CalcY(Bo, DPc, std.P, std.K, std.iFluid);
            SM = cFeLib.CalcSM(std.Wn, std.D, std.RO, DPc, Fs);
            std.B = cFeLib.CalcBeta(SM, std.C, std.Y);
            // This is a relative change, so Bo must never be 0; the first guess comes from CalcBo.
            if (StrictMath.abs((Bo - std.B) / Bo) < gvar.PRECISION_CRIT) {
                break;
            }
            Bo = std.B;
        }
        std.df = cFeLib.CalcBoreAtTf(std.B, std.D);
        std.d_o = cFeLib.CalcBoreAtTo(std.df, std.T, std.To, std.Ape, std.iFeType, std.Dbh);
        std.Re = std.Rd / std.B;
        // The reported loss is the one asked for, not the plate differential DPc.
        std.DPloss = std.DPn;
        std.sbErrMsg = CheckErrMsg(std.B, iLoop);
        std.bErrMsg = bErrMsg;
        // No uncertainty is given for a restriction orifice.
        std.Sq = 0;
        std.Sc = 0;
        std.Sy = 0;
    }

    // Discharge coefficient of a square-edged orifice with flange taps
    private double CalcC(double Bo, double Rd, double D) {
        // The taps sit 25.4 mm from the plate, taken relative to D; D = 100 gives L1 = 0.254.
        double L1 = 25.4 / D;
        double L2 = L1;
        double M2 = 2 * L2 / (1 - Bo);
        double A = StrictMath.pow(19000 * Bo / Rd, 0.8);
        double B4 = StrictMath.pow(Bo, 4);
        double out1 = 0.5961 + 0.0261 * StrictMath.pow(Bo, 2) - 0.216 * StrictMath.pow(Bo, 8);
        double out2 = 0.00052100 * StrictMath.pow(1e6 * Bo / Rd, 0.7);
        double out3 = (0.0188 + 0.0063 * A) * StrictMath.pow(Bo, 3.5) * StrictMath.pow(1e6 / Rd, 0.3);
        double out4 = (0.043 + 0.08 * StrictMath.exp(-10 * L1) - 0.123 * StrictMath.exp(-7 * L1))
                * (1 - 0.11 * A) * (B4 / (1 - B4));
        double out5 = 0.031 * (M2 - 0.8 * StrictMath.pow(M2, 1.1)) * StrictMath.pow(Bo, 1.3);
        double Out = out1 + out2 + out3 + out4 - out5;
        // 71.12 is 2.8 in at 25.4 mm per inch, the same 2.8 used in the correction.
        if (D < 71.12) {
            Out += 0.011 * (0.75 - Bo) * (2.8 - D / 25.4);
        }
        return Out;
    }

    // Expansibility factor of an orifice at the differential DP
    private double CalcY(double Bo, double DP, double P1, double K, int iFluid) {
        if (iFluid == gvar.FLUID_LIQ) {
            return 1;
        }
        double Bo4 = StrictMath.pow(Bo, 4);
        double P2 = P1 - DP;
        // P2 = P1 - DP must stay above 0, which the choked clamp ensures for gas.
        return 1 - (0.351 + 0.256 * Bo4 + 0.93 * StrictMath.pow(Bo, 8))
                * (1 - StrictMath.pow(P2 / P1, 1 / K));
    }

    // Permanent loss divided by the differential across the plate
    private double CalcLossRatio(double B, double C) {
        double B2 = StrictMath.pow(B, 2);
        double tmp = 1 - StrictMath.pow(B, 4) * (1 - StrictMath.pow(C, 2));
        tmp = StrictMath.pow(tmp, 0.5);
        // For B = 0.5 and C = 0.6 this gives about 0.734, so the plate differential is about 1.36
        // times the loss.
        return (tmp - C * B2) / (tmp + C * B2);
    }

    // Critical pressure ratio P2/P1 at which gas flow chokes
    private double CalcCritRatio(double K) {
        // K must not be 1, since K / (K - 1) would divide by zero.
        return StrictMath.pow(2 / (K + 1), K / (K - 1));
    }

    private StringBuffer CheckErrMsg(double B, int iLoop) {
        StringBuffer Err = new StringBuffer(255);
        bErrMsg = false;
        if (bQFlashing) {
            Err.append(gvar.MSG_QFLASHING + "\n");
        }
        if (iLoop >= gvar.LOOP_NO) {
            Err.append(gvar.MSG_ITER_HI + "\n");
        }
        if (bFlowCrit) {
            Err.append(gvar.MSG_RO_FLOW_CRIT + "\n");
        }
        // The limits are inclusive; the extra line says which way to change the line size.
        if (B < BETA_LLIM || B > BETA_HLIM) {
            Err.append(gvar.MSG_BETA_BET + Double.toString(BETA_LLIM) + " to "
                    + Double.toString(BETA_HLIM) + "\n");
            if (B > BETA_HLIM) {
                Err.append(gvar.MSG_INC_LINE + "\n");
            } else {
                Err.append(gvar.MSG_DEC_LINE + "\n");
            }
        }
        // Any message at all marks the result as having an error.
        if (Err.length() != 0) {
            bErrMsg = true;
        }
        return Err;
    }
}
