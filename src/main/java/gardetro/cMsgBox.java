/*
 * Thin wrappers over JOptionPane.showConfirmDialog, each titled "Error". They differ only in which
 * buttons are offered.
 */
package gardetro;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

class cMsgBox {
    /**
     * Returns the JOptionPane code of the button pressed, or CLOSED_OPTION if the dialog is
     * dismissed.
     */
    static int yesno(JFrame jfrmPar,String theMessage) {
        return JOptionPane.showConfirmDialog(jfrmPar, theMessage, "Error",JOptionPane.YES_NO_OPTION);
    }
    static int yesnocancel(JFrame jfrmPar,String theMessage) {
        return JOptionPane.showConfirmDialog(jfrmPar, theMessage, "Error",JOptionPane.YES_NO_CANCEL_OPTION);
    }
    static int okcancel(JFrame jfrmPar,String theMessage) {
        return JOptionPane.showConfirmDialog(jfrmPar, theMessage, "Error",JOptionPane.OK_CANCEL_OPTION);
    }
    static int ok(JFrame jfrmPar,String theMessage) {
        // DEFAULT_OPTION shows a single OK button, so the result only tells OK apart from closing
        // the dialog.
        return JOptionPane.showConfirmDialog(jfrmPar, theMessage, "Error",JOptionPane.DEFAULT_OPTION);
    }

    /**
     * Same dialog as ok, with the result discarded.
     */
    static void msg(JFrame jfrmPar,String theMessage) {
        JOptionPane.showConfirmDialog(jfrmPar, theMessage, "Error",JOptionPane.DEFAULT_OPTION);
    }

}
