package gardetro;

import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Checks a text field holds a number. Each ValidateNum returns true on an error, after telling the
 * user which field is wrong and putting the focus back in it; on success the number is left in dIn.
 */
class cValid {

    /**
     * Holds the last parsed number; after a range error it holds the rejected value.
     */
    double dIn;
    private JFrame frmPar;

    cValid(JFrame parent) {
        frmPar = parent;
    }

    boolean ValidateNum(JTextField txt, String sLabel) {
        // Trimmed, so " 12.5 " is accepted; the label is trimmed too in each message.
        String sIn = txt.getText().trim();
        if (sIn.isEmpty()) {
            return ShowError(txt, sLabel.trim() + " is empty.\nPlease enter a number.");
        }
        try {
            dIn = Double.parseDouble(sIn);
        } catch (NumberFormatException exc) {
            // Double.parseDouble rejects a comma, so "1,5" lands here.
            return ShowError(txt, sLabel.trim() + " is not a number.\nPlease enter a number.");
        }
        return false;
    }

    /**
     * Same as ValidateNum, and the number must also lie from dLo to dHi.
     */
    boolean ValidateNum(JTextField txt, String sLabel, double dLo, double dHi) {
        if (ValidateNum(txt, sLabel)) {
            return true;
        }
        // Both bounds are inclusive: with 0 to 50, the value 50 passes and 50.1 fails.
        if (dIn < dLo || dIn > dHi) {
            return ShowError(txt, sLabel.trim() + " must be between " + Double.toString(dLo)
                    + " to " + Double.toString(dHi) + ".");
        }
        return false;
    }

    private boolean ShowError(JTextField txt, String sMsg) {
        cMsgBox.msg(frmPar, sMsg);
        txt.requestFocusInWindow();
        return true;
    }
}
