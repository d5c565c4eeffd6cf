package gardetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * The jobs that end the JVM, each run by cChildMain in a child JVM on the same class path.
 */
class cProgramEndTest {

    private String sOut;

    private int RunChild(String sJob) throws Exception {
        String sJava = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The same java and class path, so the child loads the same classes.
        Process prc = new ProcessBuilder(sJava, "-cp", System.getProperty("java.class.path"),
                "gardetro.cChildMain", sJob).redirectErrorStream(true).start();
        // 60 s is longer than the child's 30 s fallback, so a child that hangs ends with code 3
        // and not here.
        assertTrue(prc.waitFor(60, TimeUnit.SECONDS), sJob + " did not end");
        sOut = new String(prc.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return prc.exitValue();
    }

    // Job 1: the agreement window shows the expiry message and the program exits; the check
    // thread started after agreeing ends once it has seen the date has passed.
    @Test
    void StartEndsAtTheExpiryMessage() throws Exception {
        cChkDate chk = new cChkDate();
        assertEquals(0, RunChild("start"), sOut);
        assertTrue(sOut.contains("MESSAGE: Your Software version is outdated"), sOut);
        // The check thread may run for up to 90 s before it sees the date has passed.
        chk.thd.join(90000);
        assertFalse(chk.thd.isAlive());
    }

    // Job 11: the close box disposes the main window and ends the program.
    @Test
    void CloseBoxEndsTheProgram() throws Exception {
        assertEquals(0, RunChild("close"), sOut);
        assertTrue(sOut.contains("DISPOSED: true"), sOut);
    }

    // Job 9: File > Exit closes the window and so ends the program.
    @Test
    void FileExitEndsTheProgram() throws Exception {
        assertEquals(0, RunChild("exit"), sOut);
        assertTrue(sOut.contains("DISPOSED: true"), sOut);
    }
}
