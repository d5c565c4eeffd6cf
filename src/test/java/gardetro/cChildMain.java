package gardetro;

import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * Runs, in a child JVM, a job that ends the program. "start" starts cMain and answers the message
 * it shows; "close" and "exit" build frmMain and close its window or press File > Exit. What the
 * child saw is printed for the test that started it.
 */
class cChildMain {

    public static void main(String[] args) throws Exception {
        // The answering thread waits up to WAIT_MS for the message that cMain shows.
        if (args[0].equals("start")) {
            Thread thd = new Thread(() -> {
                try {
                    System.out.println("MESSAGE: " + cTestDriver.Answer("OK"));
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            });
            // Daemon, so this thread alone cannot keep the child JVM alive.
            thd.setDaemon(true);
            thd.start();
            cMain.main(args);
        } else {
            frmMain frm = cTestDriver.OpenMain();
            JFrame jfrm = cTestDriver.Get(frm, "jfrm");
            // Runs as the JVM exits, reporting whether the window was disposed first.
            Runtime.getRuntime().addShutdownHook(new Thread(
                    () -> System.out.println("DISPOSED: " + !jfrm.isDisplayable())));
            if (args[0].equals("close")) {
                cTestDriver.OnEdt(() -> jfrm.dispatchEvent(new WindowEvent(jfrm, WindowEvent.WINDOW_CLOSING)));
            } else {
                cTestDriver.Press(frm, "mnuFileExit");
            }
        }
        // If the job does not end the JVM within 30 s, exit code 3 fails the parent's check for 0.
        Thread.sleep(30000);
        System.exit(3);
    }
}
