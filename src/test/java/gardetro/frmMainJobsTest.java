/*
 * Drives frmMain through the cTestDriver helpers, naming each menu item, button, box and field by
 * its component name. Each test gets a new main window from Open, which Close disposes of, so no
 * form state carries from one test to the next. Any action that raises a modal dialog is started
 * with PressLater, which returns a FutureTask. The test then answers the dialog through
 * WaitDialog, Click, Answer or ChooseFile and calls Finish on the task, always in that order.
 */
package gardetro;

import static gardetro.cTestDriver.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test for each job of the main window, through frmMain as the program builds it: its menu
 * items and buttons are pressed, and its fields are read.
 */
class frmMainJobsTest {

    /**
     * Replaced before every test and closed after it.
     */
    private frmMain frm;

    @BeforeEach
    void Open() throws Exception {
        frm = OpenMain();
    }

    @AfterEach
    void Close() throws Exception {
        CloseMain(frm);
    }

    /**
     * Loads a worked example and presses the main calculate button.
     */
    private void Calculate(String sExample) throws Exception {
        Press(frm, sExample);
        Press(frm, "btnCalcBore");
    }

    // Job 2: the button and Run > Calculate Bore Size run each standard's calculator.
    @Test
    void CalculateBoreUnderEachStandard() throws Exception {
        Object[][] arCase = {
            // example, standard, element type, bore, flow uncertainty
            {"mnuExamLiq", "ISO 5167-2003", 0, "3.6753", "1.28"},
            {"mnuExamLiq", "ISO 5167-1991", 0, "3.6762", "1.28"},
            {"mnuExamLiq", "ASME MFC-3M-2004", 0, "3.6753", "1.24"},
            {"mnuExamLiq", "AGA 3-1990", 0, "3.6747", "1.22"},
            {"mnuExamLiq", "GENERAL", 0, "3.6753", "1.24"},
            {"mnuExamLiq", "GENERAL", 6, "2.9039", "1.33"},
            {"mnuExamGas", "AGA 3-1990", 0, "2.0000", "1.22"},
        };
        for (Object[] c : arCase) {
            // The element type is chosen before the standard because choosing a type can change
            // the standard, as the honed and restriction orifice cases below show.
            Press(frm, (String) c[0]);
            Select(frm, "cboFeType", c[2]);
            Select(frm, "cboStd", c[1]);
            Press(frm, "mnuRunCalc");
            assertEquals(c[3], Text(frm, "txtdo"), c[1] + " type " + c[2]);
            assertEquals(c[4], Text(frm, "txtSq"), c[1] + " type " + c[2]);
            // An empty message field means the calculator raised no warning for that case.
            assertEquals("", Text(frm, "txtErrMsg"));
        }
        // AGA 3-1990 with the Gas Factor Equation box
        OnEdt(() -> ((JCheckBox) Get(frm, "chkGasFac")).setSelected(true));
        Press(frm, "btnCalcBore");
        assertEquals("1.9976", Text(frm, "txtdo"));
        // ASME MFC-14M-2003, the only standard of the honed small-bore orifice
        Press(frm, "mnuExamLiq");
        Select(frm, "cboFeType", 10);
        Select(frm, "cboNps", "1.5");
        SetText(frm, "txtQmax", "5");
        Press(frm, "btnCalcBore");
        // Type 10 switches the standard by itself.
        assertEquals("ASME MFC-14M-2003", Selected(frm, "cboStd"));
        assertEquals("0.3559", Text(frm, "txtdo"));
        assertEquals("1.36", Text(frm, "txtSq"));
    }

    // Job 3: the restriction orifice is sized for one flow and the given pressure loss.
    @Test
    void RestrictionOrificeSizedForItsLoss() throws Exception {
        Press(frm, "mnuExamLiq");
        // The box is ticked first so that the type change can be seen clearing it.
        OnEdt(() -> ((JCheckBox) Get(frm, "chkQnOvr")).setSelected(true));
        Select(frm, "cboFeType", 12);
        assertFalse(OnEdt(() -> ((JCheckBox) Get(frm, "chkQnOvr")).isSelected()));
        assertEquals("GENERAL", Selected(frm, "cboStd"));
        assertFalse(Shown(frm, "txtDPloss"));
        Press(frm, "btnCalcBore");
        double dBore = Num(frm, "txtdo");
        // The bore must lie between zero and the pipe's internal diameter, so the beta ratio falls
        // between 0 and 1.
        assertTrue(dBore > 0 && dBore < Num(frm, "txtDo"));
        assertTrue(Num(frm, "txtB") > 0 && Num(frm, "txtB") < 1);
        // No flow uncertainty is given for this element.
        assertEquals("", Text(frm, "txtSq"));
        // A larger pressure loss at the same flow needs a smaller hole.
        SetText(frm, "txtDP", "200");
        Press(frm, "btnCalcBore");
        assertTrue(Num(frm, "txtdo") < dBore);
    }

    // Job 4: each example fills the form with its worked case, which then calculates.
    @Test
    void ExamplesFillTheFormAndCalculate() throws Exception {
        Calculate("mnuExamLiq");
        assertEquals("FE-1000", Text(frm, "txtTag"));
        assertEquals("3.6753", Text(frm, "txtdo"));
        Calculate("mnuExamGas");
        assertEquals("4.025", Text(frm, "txtDo"));
        assertEquals("2.0000", Text(frm, "txtdo"));
        Calculate("mnuExamStm");
        assertEquals("257.4", Text(frm, "txtDo"));
        assertEquals("189.88", Text(frm, "txtdo"));
    }

    /**
     * Waits for the dialog, then returns its text fields in the order FindAll gives them; the
     * tests rely on field 0 holding the flow uncertainty and on fields 3, 4 and 6.
     */
    private List<JTextField> UncerFields() throws Exception {
        return FindAll(WaitDialog("Uncertainty Data"), JTextField.class);
    }

    // Job 5: Details... shows the uncertainties; an edit, Set To Default and a rejected entry.
    @Test
    void UncertaintyDetails() throws Exception {
        Calculate("mnuExamLiq");
        // Pressed later because btnSq opens a modal dialog that would otherwise block this thread.
        FutureTask<Void> task = PressLater(frm, "btnSq");
        List<JTextField> txt = UncerFields();
        assertEquals("1.28", txt.get(0).getText());
        assertEquals("0.07", txt.get(3).getText());
        // Raising field 3 from 0.07 to 0.5 raises the flow uncertainty from 1.28 to 1.66 after
        // recalculation.
        OnEdt(() -> txt.get(3).setText("0.5"));
        Click(WaitDialog("Uncertainty Data"), "Close");
        Finish(task);
        // Closing after an edit clears the results, so a new calculation is needed.
        assertEquals("", Text(frm, "txtB"));
        Press(frm, "btnCalcBore");
        assertEquals("1.66", Text(frm, "txtSq"));

        task = PressLater(frm, "btnSq");
        List<JTextField> txt2 = UncerFields();
        // The bad entry in field 4 is replaced by Set To Default, which also puts field 3 back to
        // 0.07.
        OnEdt(() -> txt2.get(4).setText("x"));
        Click(WaitDialog("Uncertainty Data"), "Set To Default");
        assertEquals("0.07", txt2.get(3).getText());
        OnEdt(() -> txt2.get(6).setText(""));
        Click(WaitDialog("Uncertainty Data"), "Close");
        // An empty field 6 stops Close with a message naming the field, and the dialog stays open
        // for the second Close.
        assertTrue(Answer("OK").contains("Diff. Pressure (%)"));
        OnEdt(() -> txt2.get(6).setText("1.02"));
        Click(WaitDialog("Uncertainty Data"), "Close");
        Finish(task);
        Press(frm, "btnCalcBore");
        // With the defaults back, the uncertainty returns to 1.28.
        assertEquals("1.28", Text(frm, "txtSq"));
    }

    // Job 6: an empty, non-numeric or out-of-range entry stops the calculation with a message.
    @Test
    void InputChecksNameTheField() throws Exception {
        Press(frm, "mnuExamLiq");
        SetText(frm, "txtQmax", "");
        FutureTask<Void> task = PressLater(frm, "btnCalcBore");
        // The message text, including its spelling, must match as it stands.
        assertTrue(Answer("OK").startsWith("Max. Fow Rate is empty"));
        Finish(task);
        // An empty bore shows that the calculation stopped.
        assertEquals("", Text(frm, "txtdo"));
        Press(frm, "mnuExamGas");
        SetText(frm, "txtK", "3.5");
        // The menu item runs the same range check as the button: 3.5 lies outside 1.0 to 3.0.
        task = PressLater(frm, "mnuRunCalc");
        assertEquals("Isen. Exp. (Cp/Cv) must be between 1.0 to 3.0.", Answer("OK"));
        Finish(task);
        assertEquals("", Text(frm, "txtdo"));
    }

    // Job 7: Help > Contents shows the release notes and Help > About the application data.
    @Test
    void HelpWindows() throws Exception {
        FutureTask<Void> task = PressLater(frm, "mnuHelpContent");
        Click(WaitDialog("Release Notes"), "Close");
        Finish(task);
        task = PressLater(frm, "mnuHelpAbout");
        Dialog dlg = WaitDialog("About");
        // Collects every label's text so each application value can be found in any label.
        StringBuilder sb = new StringBuilder();
        for (JLabel lbl : FindAll(dlg, JLabel.class)) {
            sb.append(lbl.getText()).append('\n');
        }
        for (String s : new String[] {gvar.APP_NAME, gvar.APP_VER, gvar.APP_COPY, gvar.APP_AUTHOR, gvar.APP_EMAIL}) {
            assertTrue(sb.toString().contains(s), s);
        }
        Click(dlg, "Close");
        Finish(task);
    }

    // Job 8: choices show and hide fields, pipe data comes from cPipeData, and a change clears
    // the results and marks the file unsaved.
    @Test
    void PipeAndElementData() throws Exception {
        Calculate("mnuExamLiq");
        OnEdt(() -> {
            JTextField txt = Get(frm, "txtQmax");
            // A typed key sent to the field counts as an edit and clears the results, as the empty
            // beta ratio then shows.
            txt.dispatchEvent(new KeyEvent(txt, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '.'));
        });
        assertEquals("", Text(frm, "txtB"));
        Press(frm, "btnCalcBore");
        assertTrue(Shown(frm, "txtPv"));
        // Fluid index 1 shows txtZ and txtK and hides txtPv, while the liquid example showed
        // txtPv.
        Select(frm, "cboFluid", 1);
        assertEquals("", Text(frm, "txtB"));
        assertTrue(Text(frm, "txtFName").endsWith("Status: Not save"));
        assertTrue(Shown(frm, "txtZ") && Shown(frm, "txtK") && !Shown(frm, "txtPv"));
        Select(frm, "cboQUm", 15);
        assertTrue(Shown(frm, "txtPb"));
        // AGA 3-1990 shows txtEv, hides txtDbh and enables the gas factor box, and GENERAL
        // reverses the two fields.
        Select(frm, "cboStd", "AGA 3-1990");
        assertTrue(Shown(frm, "txtEv") && !Shown(frm, "txtDbh"));
        assertTrue(OnEdt(() -> ((JCheckBox) Get(frm, "chkGasFac")).isEnabled()));
        Select(frm, "cboStd", "GENERAL");
        assertTrue(Shown(frm, "txtDbh") && !Shown(frm, "txtEv"));
        Select(frm, "cboFeType", 6);
        assertTrue(Shown(frm, "txtVenPhi"));
        // Unit index 1 switches the size list to DN and selects DN 50.
        Select(frm, "cbodoUm", 1);
        assertEquals("50", Selected(frm, "cboNps"));
        Select(frm, "cboNps", "100");
        Select(frm, "cboSch", "80");
        // DN 100 schedule 80 gives the same 97.18 mm that cPipeData gives for DN 100 XS.
        assertEquals("97.18", Text(frm, "txtDo"));
        // With material 1, DN 550 offers only 5S and 10S, so the schedule falls to 5S with a
        // 549.44 mm bore.
        Select(frm, "cboPMatl", 1);
        Select(frm, "cboNps", "550");
        assertEquals("5S", Selected(frm, "cboSch"));
        assertEquals("549.44", Text(frm, "txtDo"));
    }

    // Job 9: File > Save..As writes the form, New resets it, Open brings it back; Save writes
    // to the same file again.
    @Test
    void FileSaveNewOpen(@TempDir Path dir) throws Exception {
        // Kept in JUnit's temporary directory, which is removed after the test.
        File file = dir.resolve("liquid.dat").toFile();
        Calculate("mnuExamLiq");
        FutureTask<Void> task = PressLater(frm, "mnuFileSaveAs");
        ChooseFile("Save", file);
        Finish(task);
        assertTrue(file.length() > 0);
        assertEquals(" File name: liquid.dat   Status: Saved", Text(frm, "txtFName"));
        Press(frm, "mnuFileNew");
        assertEquals("", Text(frm, "txtTag"));
        assertEquals("", Text(frm, "txtdo"));
        task = PressLater(frm, "mnuFileOpen");
        ChooseFile("Open", file);
        Finish(task);
        assertEquals("FE-1000", Text(frm, "txtTag"));
        assertEquals("3.6753", Text(frm, "txtdo"));
        // The beta ratio is saved and restored with six decimals.
        assertEquals("0.482420", Text(frm, "txtB"));
        assertEquals("8", Selected(frm, "cboNps"));
        // Save writes to the file chosen earlier without a chooser, so reopening shows the new
        // tag.
        SetText(frm, "txtTag", "FE-2000");
        Press(frm, "mnuFileSave");
        Press(frm, "mnuFileNew");
        task = PressLater(frm, "mnuFileOpen");
        ChooseFile("Open", file);
        Finish(task);
        assertEquals("FE-2000", Text(frm, "txtTag"));
    }

    // Job 10: Print > Print Calculation Report sends the report to the printer picked.
    @Test
    void PrintReportToPdfPrinter() throws Exception {
        FutureTask<Void> task = PressLater(frm, "mnuPrintPrev");
        // Printing before any calculation is refused with a message.
        assertTrue(Answer("OK").startsWith("No calculation results to print"));
        Finish(task);
        Calculate("mnuExamLiq");
        // Looks for PDF files in a PDF folder under the home directory.
        File pdfDir = new File(System.getProperty("user.home"), "PDF");
        // One second is subtracted so that a file stamped just before the press still counts.
        long lStart = System.currentTimeMillis() - 1000;
        task = PressLater(frm, "mnuPrintPrev");
        Click(WaitDialog("Print"), "Print");
        Finish(task);
        String sReport = "";
        // Polls every 500 ms for up to 120 rounds (60 s) until the extracted text contains the
        // bore.
        for (int i = 0; i < 120 && !sReport.contains("3.6753"); i++) {
            Thread.sleep(500);
            File[] pdfs = pdfDir.listFiles((d, n) -> n.endsWith(".pdf"));
            for (File pdf : pdfs == null ? new File[0] : pdfs) {
                if (pdf.lastModified() >= lStart) {
                    // pdftotext with "-" writes the extracted text to standard output, which is
                    // read here.
                    Process prc = new ProcessBuilder("pdftotext", pdf.getPath(), "-").start();
                    sReport = new String(prc.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        // A Unicode minus sign in the extracted text is turned into a hyphen so that FE-1000 can
        // match.
        sReport = sReport.replace('\u2212', '-');
        assertTrue(sReport.contains("FE-1000"), sReport);
        assertTrue(sReport.contains("3.6753"), sReport);
    }
}
