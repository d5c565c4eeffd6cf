/*
 * These tests size fixed cases through cCalcBore and check the message text, bErrMsg and the
 * uncertainty fields. Liquid builds a base liquid case and Gas turns it into a gas case with a
 * chosen DP. Each test takes a fresh case and changes one or two fields to trip a single rule. One
 * test reads cCalcBore's private std field through cTestDriver.Get so it can call each standard's
 * calculator directly.
 */
package gardetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

/**
 * The limit and condition messages of each standard's calculator, run through cCalcBore with the
 * form's values in user units, as frmMain hands them on.
 */
class cCalcBoreRulesTest {

    /** The Liquid example of the Examples menu. */
    private static cFeVar Liquid(String sStd, int iFeType) {
        cFeVar fe = new cFeVar();
        fe.sStd = sStd;
        fe.iFeType = iFeType;
        fe.iFluid = 0;
        fe.Qmax = 545;
        fe.iQUm = 6;
        fe.P = 1365.5;
        fe.iPUm = 1;
        fe.T = 350;
        fe.RO = 47.99;
        fe.N = 0.49;
        fe.Pv = 14.7;
        fe.DP = 100;
        fe.Do = 7.625;
        fe.sNps = "8";
        fe.iFeMatl = 4;
        fe.Z = 1;
        fe.K = 1.3;
        fe.Spe = 0.07;
        fe.Sp = 0.4;
        fe.Sro = 2;
        fe.Sdp = 1.02;
        return fe;
    }

    /** A gas in a 4 in pipe, 200 psia, sized in lb/hr. */
    private static cFeVar Gas(String sStd, int iFeType, double dDP) {
        // Gas starts from Liquid, so Pv, Z, K, the material and the uncertainty inputs carry over
        // unchanged.
        cFeVar fe = Liquid(sStd, iFeType);
        fe.iFluid = 1;
        fe.Qmax = 5000;
        fe.iQUm = 2;
        fe.P = 200;
        fe.iPUm = 0;
        fe.T = 86;
        fe.RO = 0.66;
        fe.N = 0.0103;
        fe.DP = dDP;
        fe.Do = 4.026;
        fe.sNps = "4";
        return fe;
    }

    private static String Calc(cFeVar fe) {
        new cCalcBore().CalcBoreSize(fe);
        // An empty string means no rule was broken.
        return fe.sbErrMsg.toString();
    }

    /** Runs a case that breaks a limit: the message shows and no uncertainty is given. */
    private static void AssertLimit(cFeVar fe, String sMsg) {
        String sErr = Calc(fe);
        assertTrue(sErr.contains(sMsg), fe.sStd + ": " + sErr);
        assertTrue(fe.bErrMsg);
        // Sq is compared exactly, with no tolerance, so it must be set to zero rather than just be
        // small.
        assertEquals(0.0, fe.Sq);
    }

    @Test
    void LimitMessagesOfEachStandard() {
        cFeVar fe = Liquid("ISO 5167-2003", 0);
        // The base ISO case passes with no message and an uncertainty of about 1.28, within 0.005.
        assertEquals("", Calc(fe));
        assertEquals(1.28, fe.Sq, 0.005);
        fe = Liquid("ISO 5167-2003", 0);
        // Raising the flow from 545 to 5000 in the same pipe pushes beta above 0.75.
        fe.Qmax = 5000;
        AssertLimit(fe, "Beta Ratio must be between 0.1 to 0.75 Refer to ISO5167-1 Sec 8.3.1-b");
        fe = Liquid("ISO 5167-1991", 0);
        fe.Qmax = 15;
        AssertLimit(fe, "Beta Ratio must be between 0.2 to 0.75 Refer to ISO5167-1 Sec 8.3.1");
        fe = Liquid("ISO 5167-1991", 0);
        // Viscosity 400 instead of 0.49 lowers the Reynolds number below the limit.
        fe.N = 400;
        AssertLimit(fe, "Pipe Reynold number must be above 46569");
        fe = Liquid("ASME MFC-3M-2004", 0);
        // A pipe ID of 1.5 in is 38.1 mm, under the 50 mm limit.
        fe.Do = 1.5;
        fe.sNps = "1.5";
        fe.Qmax = 20;
        AssertLimit(fe, "Pipe ID must be between 50mm (2in) to 1000mm (40in) Refer to ASME MFC-3M Sec 2-4.3.1a");
        // Element type 10 in the base 7.625 in pipe falls outside the 1 to 1.5 in range.
        fe = Liquid("ASME MFC-14M-2003", 10);
        AssertLimit(fe, "Pipe ID must be between 25mm (1in) to 40mm (1.5in) Refer to ASME MFC-14M Sec 7.2");
        fe = Liquid("ASME MFC-14M-2003", 11);
        fe.Do = 1.5;
        fe.sNps = "1.5";
        fe.Qmax = 5;
        fe.N = 200;
        AssertLimit(fe, "Pipe Reynold number must be above 1000 Refer to ASME MFC-14M Sec 7.1");
        fe = Liquid("AGA 3-1990", 0);
        fe.Qmax = 5;
        AssertLimit(fe, "Bore size must be above 11.4mm, Refer to AGA 3-1990 Part 1");
        fe = Liquid("GENERAL", 0);
        fe.N = 400;
        AssertLimit(fe, "Pipe Reynold number must be above 5000 and 6347");
        fe = Liquid("GENERAL", 7);
        fe.N = 400;
        AssertLimit(fe, "Pipe Reynold number must be between 200000 to 6000000");
        fe = Liquid("ISO 5167-2003", 8);
        // A pipe ID of 7.625 in is about 193.7 mm, just under the 200 mm limit.
        AssertLimit(fe, "Pipe ID must be between 200mm to 1200mm, Refer to ISO5167-1 Sec 10.1.5.4");
    }

    /** The standard-unit copy that cCalcBore hands its calculator, sized once. */
    private static cFeVar Std(cFeVar fe) {
        cCalcBore ofe = new cCalcBore();
        ofe.CalcBoreSize(fe);
        // This is the copy after a full cCalcBore run, so it is already in standard units.
        return cTestDriver.Get(ofe, "std");
    }

    @Test
    void LiquidAfterGasOnOneCalculatorHasNoExpansionUncertainty() {
        // Each row holds a standard, an element type and one calculator instance's method, so that
        // same object sizes the gas case and then the liquid case.
        Object[][] arCase = {
            {"ISO 5167-2003", 0, (Consumer<cFeVar>) new cISO5167()::CalcBoreSize},
            {"ASME MFC-3M-2004", 0, (Consumer<cFeVar>) new cAsmeMfc3m()::CalcBoreSize},
            {"ASME MFC-14M-2003", 10, (Consumer<cFeVar>) new cAsmeMfc14m()::CalcBoreSize},
        };
        for (Object[] c : arCase) {
            @SuppressWarnings("unchecked")
            Consumer<cFeVar> calc = (Consumer<cFeVar>) c[2];
            cFeVar gas = Gas((String) c[0], (int) c[1], 100);
            cFeVar liq = Liquid((String) c[0], (int) c[1]);
            // Element type 10 needs a pipe from 1 to 1.5 in, so both cases get that pipe and flows
            // to suit it.
            if ((int) c[1] == 10) {
                gas.Do = liq.Do = 1.5;
                gas.sNps = liq.sNps = "1.5";
                gas.Qmax = 100;
                liq.Qmax = 5;
            }
            gas = Std(gas);
            liq = Std(liq);
            calc.accept(gas);
            // The liquid runs second on the calculator the gas has just used. Its Sy must come out
            // zero and its message empty.
            calc.accept(liq);
            assertTrue(gas.Sy > 0, c[0] + " " + gas.sbErrMsg);
            assertEquals("", liq.sbErrMsg.toString());
            assertEquals(0.0, liq.Sy, (String) c[0]);
        }
    }

    @Test
    void FlashingPressureRatioAndIterationMessages() {
        cFeVar fe = Liquid("ISO 5167-2003", 0);
        // Pv of 2000 is above the line pressure of 1365.5.
        fe.Pv = 2000;
        AssertLimit(fe, gvar.MSG_QFLASHING);
        fe = Gas("ISO 5167-2003", 0, 100);
        assertEquals("", Calc(fe));
        // Raising DP from 100 to 1500 at the same 200 line pressure brings P2/P1 below the limit.
        fe = Gas("ISO 5167-2003", 0, 1500);
        AssertLimit(fe, "P2/P1 must be above 0.75 Refer to ISO5167-1 Sec 8.3.2.2");
        fe = Gas("AGA 3-1990", 0, 1500);
        AssertLimit(fe, "P2/P1 must be above 0.8\n");
        fe = Gas("ASME MFC-14M-2003", 10, 1000);
        AssertLimit(fe, "P2/P1 must be above 0.85 Refer to ASME MFC-14M Sec 5.3.3");
        // An ISA 1932 nozzle at a low Reynolds number does not converge.
        fe = Liquid("GENERAL", 5);
        fe.N = 400;
        AssertLimit(fe, gvar.MSG_ITER_HI);
    }

    @Test
    void RestrictionOrificeChokedAndBetaLimits() {
        cFeVar fe = Gas("GENERAL", 12, 1000);
        assertEquals("", Calc(fe));
        // Sizing leaves Qn equal to Qmax here, and DPloss matches the DP asked for.
        assertEquals(fe.Qmax, fe.Qn);
        assertEquals(1000, fe.DPloss, 1e-9);
        double dBore = fe.d_o;
        // At 3000 the differential is held at the critical value, so the bore is smaller than at
        // 1000.
        fe = Gas("GENERAL", 12, 3000);
        AssertLimit(fe, gvar.MSG_RO_FLOW_CRIT);
        assertTrue(fe.d_o < dBore);
        dBore = fe.d_o;
        // Once choked, the differential no longer depends on DP, so 6000 gives the same bore as
        // 3000.
        fe = Gas("GENERAL", 12, 6000);
        AssertLimit(fe, gvar.MSG_RO_FLOW_CRIT);
        assertEquals(dBore, fe.d_o, 1e-9);
        fe = Liquid("GENERAL", 12);
        fe.Qmax = 5000;
        // The beta message ends with its range and a newline, and the INC line follows it at once.
        AssertLimit(fe, gvar.MSG_BETA_BET + "0.1 to 0.75\n" + gvar.MSG_INC_LINE);
        fe = Liquid("GENERAL", 12);
        fe.Qmax = 5;
        AssertLimit(fe, gvar.MSG_BETA_BET + "0.1 to 0.75\n" + gvar.MSG_DEC_LINE);
        fe = Liquid("GENERAL", 12);
        // Pv of 1400 is above P of 1365.5. The choked check runs only for gas and steam, so the
        // liquid gets no choked message.
        fe.Pv = 1400;
        AssertLimit(fe, gvar.MSG_QFLASHING);
        assertFalse(fe.sbErrMsg.toString().contains(gvar.MSG_RO_FLOW_CRIT));
    }
}
