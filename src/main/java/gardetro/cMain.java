/*
 * Shows the login window, then polls the shared flag gvar.iIsAgree every half second until it
 * becomes 1 (continue) or 2 (exit). After that it starts cChkDate, opens the main window and
 * blocks on that object's thread. When the thread finishes, it shows an outdated-version message
 * and exits.
 */
package gardetro;

class cMain {

    public static void main(String args[]) {
        // Reset before the login window exists, so the poll below cannot see a value left over
        // from earlier.
        gvar.iIsAgree = 0;
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new frmLogin();
            }
        });

        // Any value other than 1 or 2 keeps the loop waiting, and an interrupt ends the program.
        while (true) {
            try {
                Thread.sleep(500);

                if (gvar.iIsAgree == 1) {
                    break;
                } else if (gvar.iIsAgree == 2) {
                    System.exit(0);
                }
            } catch (InterruptedException exc) {
                System.exit(0);
            }

        }

        // Built before the main window opens, so its thread is already running when join is called
        // below.
        cChkDate ob = new cChkDate();

        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new frmMain();
            }
        });

        try {
            // join returns only when cChkDate's thread ends, so the version message is shown at
            // that moment, whatever the user is doing in the main window.
            ob.thd.join();
            cMsgBox.msg(null, "Your Software version is outdated,\nPlease update your software with the latest version.");
            System.exit(0);

        } catch (InterruptedException exc) {
        }

    }

}
