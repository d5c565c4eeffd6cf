/*
 * Checks that each user-unit and standard-unit conversion in cOnvert undoes its partner and lands
 * on known values. It also checks that cPipeData returns the expected internal diameters and fills
 * combo boxes with the expected sizes and schedules. Items copies a combo box's entries into a
 * list so that whole lists can be compared at once.
 */
package gardetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

/**
 * The unit conversions (cOnvert) that must invert each other, and the pipe size, schedule and
 * internal diameter lookups (cPipeData).
 */
class cUnitAndPipeDataTest {

    @Test
    void ConversionsInvertEachOther() {
        // Each of the twelve DP unit indices must give a positive standard value for 25 and must
        // turn that value back into 25 within 1e-9.
        for (int iUm = 0; iUm < 12; iUm++) {
            double dPa = cOnvert.DPToStdUnit(25, iUm);
            assertTrue(dPa > 0, "DP unit " + iUm);
            assertEquals(25, cOnvert.DPToUserUnit(dPa, iUm), 1e-9, "DP unit " + iUm);
        }
        // 25 mbar is 2500 Pa, so index 4 converts into pascals.
        assertEquals(2500, cOnvert.DPToStdUnit(25, 4), 1e-9); // mbar
        // Two unit indices each are checked for bore and for the expansion coefficient.
        for (int iUm = 0; iUm < 2; iUm++) {
            assertEquals(3.5, cOnvert.BoreToUserUnit(cOnvert.BoreToStdUnit(3.5, iUm), iUm), 1e-12);
            assertEquals(9e-6, cOnvert.AlphaToUserUnit(cOnvert.AlphaToStdUnit(9e-6, iUm), iUm), 1e-18);
        }
        // 3.5 in unit 0 becomes 88.9, which is 3.5 × 25.4, so unit 0 is inches and the standard
        // bore unit is the millimetre.
        assertEquals(88.9, cOnvert.BoreToStdUnit(3.5, 0), 1e-9);
        assertEquals(350, cOnvert.CentToFah(cOnvert.FahToCent(350)), 1e-9);
        // A fractional NPS must survive the trip to DN and back, and NPS 10 maps to DN 250.
        assertEquals(2.5f, cOnvert.DnToNps(cOnvert.NpsToDn(2.5f)));
        assertEquals(250, cOnvert.NpsToDn(10));
        // The same pressure in each gauge and absolute unit.
        double dPa = cOnvert.PressToStdUnit(100, gvar.PUM_KPA_A);
        assertEquals(100000, dPa, 1e-9);
        // A gauge reading plus the 101.325 kPa atmosphere gives the absolute value, so 100 −
        // 101.325 kPa gauge is the same 100 kPa absolute.
        assertEquals(dPa, cOnvert.PressToStdUnit(100 - 101.325, gvar.PUM_KPA_G), 1e-6);
        assertEquals(dPa, cOnvert.PressToStdUnit(1, gvar.PUM_BAR_A), 1e-6);
        // 6.8947572932 kPa per psi, so 100 kPa expressed in psi absolute must return 100000 Pa.
        assertEquals(dPa, cOnvert.PressToStdUnit(100 / 6.8947572932, gvar.PUM_PSI_A), 1e-6);
        // The same temperature in each unit.
        for (double dT : new double[] {cOnvert.TempToStdUnit(212, gvar.TUM_DEG_F),
            cOnvert.TempToStdUnit(671.67, gvar.TUM_DEG_R), cOnvert.TempToStdUnit(373.15, gvar.TUM_DEG_K)}) {
            // 212 °F, 671.67 °R and 373.15 K are all 100 °C, so the standard temperature unit is
            // Celsius.
            assertEquals(100, dT, 1e-9);
        }
        // The same flow in mass and volume units, at 1000 kg/m3.
        double dKgs = cOnvert.FlowToStdUnit(3600, 1000, gvar.QUNIT_KGPERHR);
        // 3600 kg/h is 1 kg/s, the standard flow unit.
        assertEquals(1, dKgs, 1e-12);
        assertEquals(dKgs, cOnvert.FlowToStdUnit(3600 / 0.45359237, 1000, gvar.QUNIT_LBPERHR), 1e-12);
        // At 1000 kg/m3, 3.6 m3/h and 0.06 m3/min are both 0.001 m3/s, which is 1 kg/s.
        assertEquals(dKgs, cOnvert.FlowToStdUnit(3.6, 1000, gvar.QUNIT_M3PERHR), 1e-12);
        assertEquals(dKgs, cOnvert.FlowToStdUnit(0.06, 1000, gvar.QUNIT_M3PERMIN), 1e-12);
        // 60 / 3.785411784 US gal/min is 60 L/min, or 1 L/s, which is 1 kg/s at this density.
        assertEquals(dKgs, cOnvert.FlowToStdUnit(60 / 3.785411784, 1000, gvar.QUNIT_USGPM), 1e-12);
        assertEquals(1e-3, cOnvert.ViscToStdUnit(1, gvar.NUM_CP), 1e-15);
        // 0.01 g/(cm·s) equals 1 cP, which is 1e-3 Pa·s.
        assertEquals(1e-3, cOnvert.ViscToStdUnit(0.01, gvar.NUM_GMPERCMxSEC), 1e-15);
    }

    /**
     * Reads entries 0 to getItemCount() − 1, so an empty box gives an empty list.
     */
    private static List<Object> Items(JComboBox<Object> cbo) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < cbo.getItemCount(); i++) {
            out.add(cbo.getItemAt(i));
        }
        return out;
    }

    @Test
    void PipeSizeScheduleAndDiameter() {
        // NPS 4 STD and schedule 40 share a 4.026 in bore, and the third argument 1 takes a DN
        // size and answers in millimetres.
        assertEquals("4.026", cPipeData.GetPipeID("4", "STD", 0, 0));
        assertEquals("4.026", cPipeData.GetPipeID("4", "40", 0, 0));
        assertEquals("97.18", cPipeData.GetPipeID("100", "XS", 1, 0));
        assertEquals("4.26", cPipeData.GetPipeID("4", "10S", 0, 1));
        assertEquals("108.2", cPipeData.GetPipeID("100", "10S", 1, 1));
        // Schedule 10S is found only with a last argument of 1, and a last argument of 2 finds
        // nothing, so a missing entry yields an empty string rather than an exception.
        assertEquals("", cPipeData.GetPipeID("4", "10S", 0, 0));
        assertEquals("", cPipeData.GetPipeID("4", "40", 0, 2));

        JComboBox<Object> cbo = new JComboBox<>();
        // The list is refilled on the same box on each call, and the default selection follows the
        // size unit: DN 50 here and NPS 2 below.
        cPipeData.GetPipeNpsList(cbo, 1, 0);
        assertTrue(Items(cbo).contains("650"));
        assertEquals("50", cbo.getSelectedItem());
        // DN 650 appears only when the last argument is 0.
        cPipeData.GetPipeNpsList(cbo, 1, 1);
        assertFalse(Items(cbo).contains("650"));
        cPipeData.GetPipeNpsList(cbo, 0, 1);
        assertFalse(Items(cbo).contains("26"));
        assertEquals("2", cbo.getSelectedItem());

        // NPS 3.5 in unit 0 and DN 90 in unit 1 are the same pipe and give the same schedule list.
        cPipeData.GetPipeSchListCS(cbo, 3.5f, 0);
        assertEquals(List.of("30", "40", "80", "STD", "XS"), Items(cbo));
        cPipeData.GetPipeSchListCS(cbo, 90, 1);
        assertEquals(List.of("30", "40", "80", "STD", "XS"), Items(cbo));
        cPipeData.GetPipeSchListCS(cbo, 16, 0);
        assertFalse(Items(cbo).contains("XXS"));
        // DN 550 offers only the thin-wall 5S and 10S schedules, while NPS 4 adds 40S and 80S.
        cPipeData.GetPipeSchListSS(cbo, 550);
        assertEquals(List.of("5S", "10S"), Items(cbo));
        cPipeData.GetPipeSchListSS(cbo, 4);
        assertEquals(List.of("5S", "10S", "40S", "80S"), Items(cbo));
    }
}
