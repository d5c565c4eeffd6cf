/*
 * Each test starts the code under test on the Swing thread through Later, which returns at once.
 * The modal window that code opens is then answered from the test thread with Answer, Click,
 * ChooseFile or CancelFile. Only after that does Finish collect the result; called earlier, it
 * would wait out its time limit while the modal window blocks.
 */
package gardetro;

import static gardetro.cTestDriver.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules under the input and file jobs: cValid's rejections, frmUncer's change flag and
 * defaults, and cReadWrite's cancel and its unreadable file.
 */
class cInputAndFileRulesTest {

    @AfterEach
    void CloseDialogs() throws Exception {
        CloseAllDialogs();
    }

    private static FutureTask<Boolean> Validate(cValid ob, String sText, boolean bRange) throws Exception {
        // The field is made on the Swing thread, and Later runs the validation there too.
        JTextField txt = OnEdt(() -> new JTextField(sText));
        // The label carries spaces at both ends, and the messages trim it.
        return Later(() -> bRange ? ob.ValidateNum(txt, " Water in Steam ", 0.0, 50.0)
                : ob.ValidateNum(txt, " Water in Steam "));
    }

    @Test
    void ValidRejectsEmptyNonNumericAndOutOfRange() throws Exception {
        cValid ob = new cValid(null);
        // The surrounding spaces are trimmed before parsing, and dIn keeps 12.5.
        assertFalse(Finish(Validate(ob, " 12.5 ", true)));
        assertEquals(12.5, ob.dIn);
        // 50 equals the upper bound and is accepted, since both bounds are inclusive.
        assertFalse(Finish(Validate(ob, "50", true)));
        FutureTask<Boolean> task = Validate(ob, "  ", false);
        assertEquals("Water in Steam is empty.\nPlease enter a number.", Answer("OK"));
        assertTrue(Finish(task));
        // Double.parseDouble does not take a comma as a decimal point.
        task = Validate(ob, "1,5", false);
        assertEquals("Water in Steam is not a number.\nPlease enter a number.", Answer("OK"));
        assertTrue(Finish(task));
        task = Validate(ob, "50.1", true);
        // Double.toString prints the bounds as 0.0 and 50.0.
        assertEquals("Water in Steam must be between 0.0 to 50.0.", Answer("OK"));
        assertTrue(Finish(task));
        task = Validate(ob, "-1", true);
        assertTrue(Answer("OK").endsWith("must be between 0.0 to 50.0."));
        assertTrue(Finish(task));
    }

    private static FutureTask<frmUncer> OpenUncer(double dSpe) {
        // The fourth argument is Spe, which getSpe later returns.
        return Later(() -> new frmUncer(1.28, 0.6, 0, dSpe, 0.4, 2.0, 1.02, null));
    }

    @Test
    void UncertaintyChangeFlagAndDefaults() throws Exception {
        // Closed as opened: no change.
        FutureTask<frmUncer> task = OpenUncer(0.07);
        Click(WaitDialog("Uncertainty Data"), "Close");
        frmUncer dlg = Finish(task);
        assertFalse(dlg.getUncerChanged());
        assertEquals(0.07, dlg.getSpe());
        // Set To Default changes the values it opened with.
        task = OpenUncer(0.5);
        Dialog win = WaitDialog("Uncertainty Data");
        Click(win, "Set To Default");
        Click(win, "Close");
        dlg = Finish(task);
        assertTrue(dlg.getUncerChanged());
        assertEquals(gvar.SPE_DFLT, dlg.getSpe());
        assertEquals(gvar.SP_DFLT, dlg.getSp());
        assertEquals(gvar.SRO_DFLT, dlg.getSro());
        assertEquals(gvar.SDP_DFLT, dlg.getSdp());
        // The close box checks the entries too, and the dialog stays while one is rejected.
        task = OpenUncer(0.07);
        Dialog win2 = WaitDialog("Uncertainty Data");
        List<JTextField> txt = FindAll(win2, JTextField.class);
        // Index 5 is the density entry, as the rejection message and getSro show.
        OnEdt(() -> txt.get(5).setText("two"));
        // The close event is posted with invokeLater so the test thread stays free to answer the
        // message it raises.
        SwingUtilities.invokeLater(() -> win2.dispatchEvent(new WindowEvent(win2, WindowEvent.WINDOW_CLOSING)));
        assertTrue(Answer("OK").startsWith("Density (%)"));
        assertTrue(OnEdt(() -> win2.isShowing()));
        OnEdt(() -> txt.get(5).setText("3"));
        Click(win2, "Close");
        dlg = Finish(task);
        assertTrue(dlg.getUncerChanged());
        assertEquals(3.0, dlg.getSro());
    }

    @Test
    void ReadWriteCancelAndUnreadableFile(@TempDir Path dir) throws Exception {
        // An empty file name makes WriteData open the save dialog even with bSaveAs false.
        cReadWrite orw = new cReadWrite(null, dir.toString(), "");
        FutureTask<Boolean> task = Later(() -> orw.ReadData(null));
        CancelFile("Open");
        assertTrue(Finish(task));
        task = Later(() -> orw.WriteData(new boolean[20], new int[40], new float[40], new String[100], null, false));
        CancelFile("Save");
        assertTrue(Finish(task));
        assertEquals(0, dir.toFile().list().length);

        File junk = dir.resolve("junk.dat").toFile();
        // Text that is not an object stream makes the ObjectInputStream constructor throw an
        // IOException when it reads the header.
        Files.writeString(junk.toPath(), "not a calculation file");
        task = Later(() -> orw.ReadData(null));
        ChooseFile("Open", junk);
        assertTrue(Answer("OK").startsWith("File cannot be read:"));
        assertTrue(Finish(task));
        task = Later(() -> orw.ReadData(null));
        // A file that does not exist makes FileInputStream throw FileNotFoundException, which
        // leads to the same message.
        ChooseFile("Open", dir.resolve("missing.dat").toFile());
        assertTrue(Answer("OK").startsWith("File cannot be read:"));
        assertTrue(Finish(task));

        // With a known file name no dialog opens, so opening the file in the missing folder fails
        // straight away.
        cReadWrite orw2 = new cReadWrite(null, dir.resolve("no such folder").toString(), "a.dat");
        task = Later(() -> orw2.WriteData(new boolean[20], new int[40], new float[40], new String[100], null, false));
        assertTrue(Answer("OK").startsWith("File not saved:"));
        assertTrue(Finish(task));
    }
}
