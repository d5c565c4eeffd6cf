/*
 * Sizes the bore of a differential-pressure flow element. CalcBoreSize reads its inputs from a
 * cFeVar and iterates the beta value B to convergence through the discharge coefficient and
 * expansibility helpers. It then derives bore sizes, Re, pressure loss, range warnings and an
 * uncertainty, and writes every result back into the same cFeVar. The private helpers branch on
 * flags that CalcBoreSize stores in fields beforehand, so they only give meaningful results when
 * called from it. CheckErrMsg must run before CalcUncertainty, because it sets bErrMsg, which
 * decides whether an uncertainty is computed at all.
 */
package gardetro;

import java.util.Formatter;

class cGeneral {

    /**
     * Element-type and flow-condition flags, overwritten at the start of each CalcBoreSize call;
     * bErrMsg is instead set by CheckErrMsg.
     */
    private boolean bFeVenNoz, bFeOrf, bFeVen, bErrMsg, bPratOk, bQFlashing;
    /**
     * Spe, Sp, Sro and Sdp are copied from the input at the start of each call, while Sc and Sy
     * are computed in CalcUncertainty and copied back out.
     */
    private double Sy, Sc, Spe, Sp, Sro, Sdp;
    /**
     * The same limit is handed to IsPressRatOk and printed in the pressure-ratio warning, so the
     * check and the message agree.
     */
    private final float PRESS_RAT_LLIM = 0.80f;

    void CalcBoreSize(cFeVar std) {
        Spe = std.Spe;
        Sp = std.Sp;
        Sro = std.Sro;
        Sdp = std.Sdp;
        bFeVenNoz = cFeLib.IsFeVenturiNozle(std.iFeType);
        bFeOrf = cFeLib.IsFlgCornRadTap(std.iFeType);
        bFeVen = cFeLib.IsFeVenturi(std.iFeType);
        // Both flow-condition flags only produce warning text in CheckErrMsg; sizing carries on
        // regardless.
        bPratOk = cFeLib.IsPressRatOk(std.DP, std.P, std.iFluid, PRESS_RAT_LLIM);
        bQFlashing = cFeLib.IsFlowFlashing(std.DP, std.P, std.Pv, std.iFluid);
        // D feeds every later Reynolds, SM and coefficient step, so it must be set first.
        std.D = cFeLib.CalcD(std.Do, std.T, std.To, std.Ap);
        double Fs = cFeLib.CalcFs(std.St, std.iFluid);
        std.DPn = cFeLib.CalcDPn(std.DP, std.SRF);
        double SM;
        // Only gas with a standard-volume unit goes through the volume-based formulas; every other
        // case uses Wn directly with RO and Fs.
        if (cFeLib.IsStdVolFlow(std.iQUm) && std.iFluid == gvar.FLUID_GAS_VAP) {
            // ---------------- Gas standard volume flow rate -------------------------
            std.Gi = cFeLib.CalcSG(std.RO, std.Z, std.P, std.T);
            std.Zb = cFeLib.CalcZ(std.ROb, std.Gi, std.Pb, std.Tb);
            // Qv scales Wn by 3600 and divides by ROb, e.g. Wn = 1 and ROb = 1.2 give Qv = 3000.
            double Qv = std.Wn * 3600 / std.ROb;
            std.Rd = cFeLib.CalcRdn(Qv, std.N, std.D, std.Gi, std.Pb, std.Tb, std.Zb);
            SM = cFeLib.CalcSM(Qv, std.D, std.Gi, std.DPn, std.P, std.T, std.Z, std.Pb, std.Tb, std.Zb);
        } else {
            std.Rd = cFeLib.CalcRdn(std.Wn, std.N, std.D);
            SM = cFeLib.CalcSM(std.Wn, std.D, std.RO, std.DPn, Fs);
        }
        // CalcBo picks the starting guess from SM, Rd and the element type.
        double Bo = cFeLib.CalcBo(SM, std.Rd, std.iFeType);
        // iterate beta ratio until it converges, at most 100 passes
        int iLoop;
        for (iLoop = 0; iLoop < gvar.LOOP_NO; iLoop++) {
            // Y and C both depend on the current guess Bo, so they are recomputed on every pass
            // before CalcBeta yields a new B.
            std.Y = CalcY(Bo, std.DPn, std.P, std.K, std.iFluid);
            std.C = CalcC(Bo, std.Rd, std.D, std.iFeType);
            std.B = cFeLib.CalcBeta(SM, std.C, std.Y);
            // Relative change, e.g. Bo = 0.50 and B = 0.501 give 0.002.
            double deltaB = StrictMath.abs((Bo - std.B) / Bo);
            // On break iLoop stays below LOOP_NO; if no pass converges the loop ends with iLoop
            // equal to LOOP_NO, which CheckErrMsg reports as an iteration warning.
            if (deltaB < gvar.PRECISION_CRIT) {
                break;
            }
            Bo = std.B;
        }
        std.df = cFeLib.CalcBoreAtTf(std.B, std.D);
        std.d_o = cFeLib.CalcBoreAtTo(std.df, std.T, std.To, std.Ape, std.iFeType, std.Dbh);
        // Re is Rd divided by the final B, e.g. Rd = 100000 and B = 0.5 give 200000.
        std.Re = std.Rd / std.B;
        std.DPloss = CalcDPloss(std.B, std.C, std.DPn, std.VenPhi, std.iFeType);
        // Must precede CalcUncertainty, which returns 0 when any warning text was written.
        std.sbErrMsg = CheckErrMsg(std.B, std.Rd, std.d_o, std.D, std.iFeType, std.Do, iLoop); // check input ranges & other errors
        std.Sq = CalcUncertainty(std.B, std.DPn, std.D, std.P, std.K, std.iFeType, std.iFluid);
        // Sc and Sy come from fields written by CalcUncertainty, so these copies must follow that
        // call.
        std.bErrMsg = bErrMsg;
        std.Sc = Sc;
        std.Sy = Sy;
    }

    // Discharge coefficient
    private double CalcC(double Bo, double Rd, double D, int iFetp) {
        // Stays 0.0 for a type code that matches no branch. Orifice types use the full correlation
        // with L1 and L2 chosen by tap type; the other types use shorter formulas or fixed
        // constants.
        double Out = 0.0;
        if (bFeOrf) {
            double L1, L2;
            if (iFetp == gvar.FETP_ORF_CORN_TAP) {
                L1 = 0;
                L2 = 0;
            } else if (iFetp == gvar.FETP_ORF_RAD_TAP) {
                L1 = 1;
                L2 = 0.47;
            } else {
                // Flange-tap spacing scales with the pipe: D = 254 gives L1 = L2 = 0.1.
                L1 = 25.4 / D;
                L2 = L1;
            }
            // M2 grows as Bo nears 1, e.g. L2 = 0.47 and Bo = 0.5 give 1.88.
            double M2 = 2 * L2 / (1 - Bo);
            // A is shared by out3 and out4 and shrinks as Rd grows for a fixed Bo.
            double A = StrictMath.pow(19000 * Bo / Rd, 0.8);
            double B4 = StrictMath.pow(Bo, 4);
            double out1 = 0.5961 + 0.0261 * StrictMath.pow(Bo, 2) - 0.216 * StrictMath.pow(Bo, 8);
            double out2 = 0.00052100 * StrictMath.pow(1e6 * Bo / Rd, 0.7);
            double out3 = (0.0188 + 0.0063 * A) * StrictMath.pow(Bo, 3.5) * StrictMath.pow(1e6 / Rd, 0.3);
            double out4 = (0.043 + 0.08 * StrictMath.exp(-10 * L1) - 0.123 * StrictMath.exp(-7 * L1))
                    * (1 - 0.11 * A) * (B4 / (1 - B4));
            double out5 = 0.031 * (M2 - 0.8 * StrictMath.pow(M2, 1.1)) * StrictMath.pow(Bo, 1.3);
            Out = out1 + out2 + out3 + out4 - out5;
            // Since 71.12 is 2.8 × 25.4, this term applies only where 2.8 - D/25.4 is positive,
            // and it turns negative for Bo above 0.75. Example: D = 50.8 and Bo = 0.5 add 0.011 ×
            // 0.25 × 0.8 = 0.0022.
            if (D < 71.12) {
                Out += 0.011 * (0.75 - Bo) * (2.8 - D / 25.4);
            }
        } else if (iFetp == gvar.FETP_NOZ_ISA) {
            Out = 0.99 - 0.2262 * StrictMath.pow(Bo, 4.1) - (0.00175 * StrictMath.pow(Bo, 2)
                    - 0.0033 * StrictMath.pow(Bo, 4.15)) * StrictMath.pow(1e6 / Rd, 1.15);
        } else if (iFetp == gvar.FETP_NOZ_ASME_LR) {
            Out = 0.9965 - 0.00653 * StrictMath.pow(Bo, 0.5) * StrictMath.pow(1e6 / Rd, .5);
        } else if (iFetp == gvar.FETP_VENT_NOZ) {
            Out = 0.9858 - 0.196 * StrictMath.pow(Bo, 4.5);
        } else if (iFetp == gvar.FETP_VENT_ASCAST) {
            Out = 0.984;
        } else if (iFetp == gvar.FETP_VENT_MACH) {
            Out = 0.995;
        } else if (iFetp == gvar.FETP_VENT_ROUGH_WELD) {
            Out = 0.985;
        }
        return Out;
    }

    // Expansibility factor
    private double CalcY(double Bo, double DPn, double P1, double K, int iFluid) {
        // Liquids return 1 at once, so Bo, DPn and K are ignored for them.
        double Out = 0;
        if (iFluid == gvar.FLUID_LIQ) {// incompressible fluid
            return 1;
        }
        if (bFeVenNoz) {
            // Q is the pressure after the drop over the inlet pressure, e.g. P1 = 100 and DPn = 10
            // give Q = 0.9.
            double Q = (P1 - DPn) / P1;
            double k1 = StrictMath.pow(Q, 2 / K);
            double k2 = StrictMath.pow(Q, (K - 1) / K);
            double Bo4 = StrictMath.pow(Bo, 4);
            Out = K * k1 / (K - 1)
                    * ((1 - Bo4) / (1 - Bo4 * k1))
                    * ((1 - k2) / (1 - Q));
            Out = StrictMath.pow(Out, 0.5);
        } else {
            double Bo4 = StrictMath.pow(Bo, 4);
            double P2 = P1 - DPn;
            // The same ratio as Q in the other branch, here raised to 1/K.
            Out = 1 - (0.351 + 0.256 * Bo4 + 0.93 * StrictMath.pow(Bo, 8))
                    * (1 - StrictMath.pow(P2 / P1, 1 / K));
        }
        return Out;
    }

    /**
     * Elements flagged by bFeVen take S7 and S15 factors selected by phi; every other element uses
     * the ratio formula in C and B. Both results are proportional to DP.
     */
    private double CalcDPloss(double B, double C, double DP, double phi, int iFetp) {
        double Out = 0;
        if (bFeVen) {
            double S7 = 0.218 - 0.42 * B + 0.38 * StrictMath.pow(B, 2);
            double S15 = 0.436 - 0.86 * B + 0.59 * StrictMath.pow(B, 2);
            if (phi <= 7) {
                Out = S7 * DP;
            } else if (phi >= 15) {
                Out = S15 * DP;
            } else {// linear interpolation between the 7 and 15 limits
                // Example: B = 0.5 gives S7 = 0.103 and S15 = 0.1535; phi = 11 sits halfway,
                // giving 0.12825 before the multiplication by DP.
                Out = S7 + (S15 - S7) * ((phi - 7) / 8);
                Out *= DP;
            }
        } else {
            double B2 = StrictMath.pow(B, 2);
            // With C = 0.6 and B = 0.5, tmp ≈ 0.9798 and C·B² = 0.15, so the loss is about 0.734 ×
            // DP.
            double tmp = 1 - StrictMath.pow(B, 4) * (1 - StrictMath.pow(C, 2));
            tmp = StrictMath.pow(tmp, 0.5);
            Out = (tmp - C * B2) / (tmp + C * B2) * DP;
        }
        return Out;
    }

    /**
     * Collects warning text for each failed check and sets bErrMsg when any text was written.
     * Limits start at defaults and each element-type branch overwrites them. The orifice and ISA
     * nozzle branches test inline, while the other types only set limits for the shared block at
     * the end.
     */
    private StringBuffer CheckErrMsg(double B, double Rd, double d_o, double D,
            int iFetp, double Do, int iLoop) {
        StringBuffer Err = new StringBuffer(255);
        // While dLo stays at 0.0, the bore test d_o < dLo fires only for a negative bore.
        double dLo = 0.0;
        int DLo = 50, DHi = 1000;
        double BLo = 0.1, BLo2 = 0.44, BHi = 0.75;
        int RdLo = 5000, RdLo2 = 20000;
        double RdLo3 = 0.0;
        int RdHi = 10000000;
        String sRef = " ";
        // Reset on every call so a clean run clears the flag left by an earlier one.
        bErrMsg = false;
        // ---------------- Flow condition must not be of Flashing type ----------------
        if (bQFlashing) {
            Err.append(gvar.MSG_QFLASHING + "\n");
        }
        // -------------------------- Check 0.8 P2/P1 Rule -----------------------------
        if (!bPratOk) {
            sRef = " ";
            Err.append(gvar.MSG_PRESS_RAT1 + Float.toString(PRESS_RAT_LLIM) + "\n"
                    + gvar.MSG_PRESS_RAT2 + "\n");
        }
        // ------------------- Error check independent of FE type ---------------------
        if (iLoop >= gvar.LOOP_NO) {
            Err.append(gvar.MSG_ITER_HI + "\n");
        }
        // ------------------- Check each Flow Element Type ---------------------------
        if (iFetp == gvar.FETP_ORF_FLG_TAP) {
            dLo = 12.5;
            DLo = 50;
            DHi = 1000;
            BLo = 0.1;
            BHi = 0.75;
            RdLo = 5000;
            // Depends on the result, e.g. B = 0.5 and D = 100 give 4250, so RdLo 5000 is the
            // stricter bound; at D = 400 it rises to 17000.
            RdLo3 = 170 * StrictMath.pow(B, 2) * D;
            sRef = " ";
            if (d_o < dLo) {
                Err.append(gvar.MSG_BORE_GEQ + Double.toString(dLo) + "mm,"
                        + sRef + gvar.MSG_INC_LINE + "\n");
            }
            if (Do < DLo || Do > DHi) {
                Err.append(gvar.MSG_PIPE_BET + Integer.toString(DLo) + "mm (2in)"
                        + " to " + Integer.toString(DHi) + "mm (40in)" + sRef + "\n");
            }
            if (B < BLo || B > BHi) {
                Err.append(gvar.MSG_BETA_BET + Double.toString(BLo)
                        + " to " + Double.toString(BHi) + sRef + "\n");
            }
            // The message prints both bounds; %.0f drops the decimals, so 4250.0 shows as 4250.
            if (Rd < RdLo || Rd < RdLo3) {
                Err.append(gvar.MSG_RD_GEQ + Integer.toString(RdLo)
                        + " and " + new Formatter().format("%.0f", RdLo3).toString() + sRef + "\n");
            }
        } else if (iFetp == gvar.FETP_ORF_CORN_TAP || iFetp == gvar.FETP_ORF_RAD_TAP) {
            dLo = 12.5;
            DLo = 50;
            DHi = 1000;
            BLo = 0.1;
            BLo2 = 0.56;
            BHi = 0.75;
            RdLo = 5000;
            // Used only when B is above BLo2, e.g. B = 0.6 gives 5760.
            RdLo3 = 16000 * StrictMath.pow(B, 2);
            sRef = " ";
            if (d_o < dLo) {
                Err.append(gvar.MSG_BORE_GEQ + Double.toString(dLo) + "mm,"
                        + sRef + gvar.MSG_INC_LINE + "\n");
            }
            if (Do < DLo || Do > DHi) {
                Err.append(gvar.MSG_PIPE_BET + Integer.toString(DLo) + "mm (2in)"
                        + " to " + Integer.toString(DHi) + "mm (40in)" + sRef + "\n");
            }
            if (B < BLo || B > BHi) {
                Err.append(gvar.MSG_BETA_BET + Double.toString(BLo)
                        + " to " + Double.toString(BHi) + sRef + "\n");
            }
            // Beta in BLo..BLo2 must meet RdLo, and above BLo2 RdLo3 applies instead; below BLo
            // only the beta warning is written.
            if (B >= BLo && B <= BLo2) {
                if (Rd < RdLo) {
                    Err.append(gvar.MSG_RD_GEQ + Integer.toString(RdLo) + sRef);
                }
            } else if (B > BLo2) {
                if (Rd < RdLo3) {
                    Err.append(gvar.MSG_RD_GEQ + new Formatter().format("%.0f", RdLo3).toString() + sRef);
                }
            }
        } else if (iFetp == gvar.FETP_NOZ_ISA) {
            DLo = 50;
            DHi = 500;
            BLo = 0.3;
            BLo2 = 0.44;
            BHi = 0.80;
            RdLo = 70000;
            RdLo2 = 20000;
            RdHi = 10000000;
            sRef = " ";
            if (Do < DLo || Do > DHi) {
                Err.append(gvar.MSG_PIPE_BET + Integer.toString(DLo) + "mm (2in)"
                        + " to " + Integer.toString(DHi) + "mm (20in)" + sRef + "\n");
            }
            if (B < BLo || B > BHi) {
                Err.append(gvar.MSG_BETA_BET + Double.toString(BLo)
                        + " to " + Double.toString(BHi) + sRef + "\n");
            }
            // The Rd range depends on beta: below 0.44 it starts at 70000, and from 0.44 up to BHi
            // it starts at 20000.
            if (B >= BLo && B < BLo2) {
                if (Rd < RdLo || Rd > RdHi) {
                    Err.append(gvar.MSG_RD_BET + Integer.toString(RdLo)
                            + " to " + Integer.toString(RdHi) + sRef + "\n");
                }
            } else if (B >= BLo2 && B <= BHi) {
                if (Rd < RdLo2 || Rd > RdHi) {
                    Err.append(gvar.MSG_RD_BET + Integer.toString(RdLo2)
                            + " to " + Integer.toString(RdHi) + sRef + "\n");
                }
            }
        } else if (iFetp == gvar.FETP_NOZ_ASME_LR) {
            // Sets limits only; dLo is not set, so the shared bore test compares against 0.0.
            DLo = 50;
            DHi = 630;
            BLo = 0.20;
            BHi = 0.80;
            RdLo = 10000;
            RdHi = 10000000;
            sRef = " ";
        } else if (iFetp == gvar.FETP_VENT_ASCAST) {
            DLo = 100;
            DHi = 1200;
            BLo = 0.30;
            BHi = 0.75;
            RdLo = 200000;
            RdHi = 6000000;
            sRef = " ";
        } else if (iFetp == gvar.FETP_VENT_MACH) {
            DLo = 50;
            DHi = 250;
            BLo = 0.30;
            BHi = 0.75;
            RdLo = 200000;
            RdHi = 6000000;
            sRef = " ";
        } else if (iFetp == gvar.FETP_VENT_ROUGH_WELD) {
            DLo = 100;
            DHi = 1200;
            BLo = 0.30;
            BHi = 0.75;
            RdLo = 200000;
            RdHi = 6000000;
            sRef = " ";
        } else if (iFetp == gvar.FETP_VENT_NOZ) {
            dLo = 50;
            DLo = 65;
            DHi = 500;
            BLo = 0.316;
            BHi = 0.775;
            RdLo = 150000;
            RdHi = 2000000;
            sRef = " ";
        }
        // ------------- Shared range checks for venturi-type elements and type 4 --------
        if (bFeVen || iFetp == gvar.FETP_NOZ_ASME_LR) {
            if (d_o < dLo) {
                Err.append(gvar.MSG_BORE_GEQ + Double.toString(dLo) + "mm,"
                        + sRef + gvar.MSG_INC_LINE + "\n");
            }
            if (Do < DLo || Do > DHi) {
                Err.append(gvar.MSG_PIPE_BET + Integer.toString(DLo) + "mm"
                        + " to " + Integer.toString(DHi) + "mm" + sRef + "\n");
            }
            if (B < BLo || B > BHi) {
                Err.append(gvar.MSG_BETA_BET + Double.toString(BLo)
                        + " to " + Double.toString(BHi) + sRef + "\n");
            }
            if (Rd < RdLo || Rd > RdHi) {
                Err.append(gvar.MSG_RD_BET + Integer.toString(RdLo)
                        + " to " + Integer.toString(RdHi) + sRef + "\n");
            }
        }
        // Any appended text, including flashing or pressure-ratio notes, sets the flag and so
        // zeroes the uncertainty.
        if (Err.length() != 0) {
            bErrMsg = true;
        }
        return Err;
    }

    /**
     * Returns 0 with Sc and Sy zeroed when CheckErrMsg wrote any warning. Otherwise it picks Sc
     * and Sy by element type and beta, then combines them with Spe, Sp, Sro and Sdp as a root sum
     * of squares.
     */
    private double CalcUncertainty(double B, double DP, double D,
            double P1, double K,
            int iFetp, int iFluid) {
        double Sq = 0;
        if (bErrMsg) {
            Sc = 0;
            Sy = 0;
            return Sq;
        }
        // Sc is a field and is not cleared here; a beta outside every branch below keeps the value
        // from an earlier call. Sy is 0 for an incompressible fluid.
        Sy = 0;
        if (iFetp == gvar.FETP_ORF_FLG_TAP || iFetp == gvar.FETP_ORF_RAD_TAP || iFetp == gvar.FETP_ORF_CORN_TAP) {
            if (B >= 0.1 && B < 0.2) {
                // Falls linearly from 0.6 at B = 0.1 to 0.5 at B = 0.2, meeting the flat band.
                Sc = 0.7 - B;
            } else if (B >= 0.2 && B <= 0.6) {
                Sc = 0.5;
            } else if (B > 0.6 && B <= 0.75) {
                // Rises from about 0.5 at B = 0.6 to about 0.75 at B = 0.75; B = 0.65 gives 0.584.
                Sc = 1.667 * B - 0.5;
            }
            if (D < 71.12) {
                // Same small-pipe rule as the correction in CalcC, scaled by 0.9.
                Sc += 0.9 * (0.75 - B) * (2.8 - D / 25.4);
            }
            if (iFluid != gvar.FLUID_LIQ) {
                // Example: DP = 10, K = 1.4 and P1 = 100 give Sy = 0.25.
                Sy = 3.5 * DP / (K * P1);
            }
        } else if (iFetp == gvar.FETP_NOZ_ISA) {
            if (B <= 0.6) {
                Sc = 0.8;
            } else if (B > 0.6) {
                // Continuous with the 0.8 band at B = 0.6.
                Sc = 2 * B - 0.4;
            }
            if (iFluid != gvar.FLUID_LIQ) {
                Sy = (4 + 100 * StrictMath.pow(B, 8)) * DP / P1;
            }
        } else if (iFetp == gvar.FETP_NOZ_ASME_LR) {
            // For a beta outside 0.2 to 0.8, Sc is not set here.
            if (B >= 0.2 && B <= 0.8) {
                Sc = 2;
            }
            if (iFluid != gvar.FLUID_LIQ) {
                Sy = (4 + 100 * StrictMath.pow(B, 8)) * DP / P1;
            }
        } else if (iFetp == gvar.FETP_VENT_ASCAST) {
            Sc = 0.75;
            if (iFluid != gvar.FLUID_LIQ) {
                Sy = (4 + 100 * StrictMath.pow(B, 8)) * DP / P1;
            }
        } else if (iFetp == gvar.FETP_VENT_MACH) {
            Sc = 1.0;
            if (iFluid != gvar.FLUID_LIQ) {
                Sy = (4 + 100 * StrictMath.pow(B, 8)) * DP / P1;
            }
        } else if (iFetp == gvar.FETP_VENT_ROUGH_WELD) {
            Sc = 1.5;
            if (iFluid != gvar.FLUID_LIQ) {
                Sy = (4 + 100 * StrictMath.pow(B, 8)) * DP / P1;
            }
        } else if (iFetp == gvar.FETP_VENT_NOZ) {
            Sc = 1.2 + 1.5 * StrictMath.pow(B, 4);
            if (iFluid != gvar.FLUID_LIQ) {
                Sy = (4 + 100 * StrictMath.pow(B, 8)) * DP / P1;
            }
        }
        double B4 = StrictMath.pow(B, 4);
        // Spe is weighted by 2/(1-B^4) and Sp by 2B^4/(1-B^4), e.g. 2.133 and 0.133 at B = 0.5;
        // Sdp and Sro carry weight 1/2 each. Writing 1.0/4 keeps double division, since 1/4 in int
        // arithmetic is 0.
        Sq = StrictMath.pow(Sc, 2) + StrictMath.pow(Sy, 2)
                + StrictMath.pow(2 * B4 / (1 - B4), 2) * StrictMath.pow(Sp, 2)
                + StrictMath.pow(2 / (1 - B4), 2) * StrictMath.pow(Spe, 2)
                + 1.0 / 4 * StrictMath.pow(Sdp, 2)
                + 1.0 / 4 * StrictMath.pow(Sro, 2);
        Sq = StrictMath.pow(Sq, 0.5);
        return Sq;
    }
}
