/*
 * Shows a modal dialog of uncertainty percentages. Flow rate, discharge coefficient and expansion
 * factor are shown read-only, while primary diameter, pipe diameter, density and differential
 * pressure can be edited or reset to the gvar defaults. The constructor copies the passed values,
 * fills the fields through SetInitData and shows the dialog, blocking until the dialog is
 * disposed. Closing, by button or by window control, validates the four editable fields through
 * cValid, stores each parsed value and flags whether any of them differs from its opening value.
 * The caller reads the results through the getters and getUncerChanged once the constructor has
 * returned.
 */
package gardetro;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Formatter;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

class frmUncer {

    private double Sq;				// The uncertainty of flow rate
    private double Sc;				// The uncertainty of discharge coefficient
    private double Sy;				// The uncertainty of expansion factor
    private double Spe;			// The uncertainty of primary diameter
    private double Sp;				// The uncertainty of pipe diameter
    private double Sro;				// The uncertainty of density
    private double Sdp;				// The uncertainty of differential pressure
    private JDialog dlg;
    private JLabel lblSq;			// label
    private JLabel lblSc;			// Label
    private JLabel lblSy;			// Label
    private JLabel lblSpe;			// Label
    private JLabel lblSp;			// Label
    private JLabel lblSro;			// Label
    private JLabel lblSdp;			// Label
    private JTextField txtSq;		// Text field
    private JTextField txtSc;		// Text field
    private JTextField txtSy;		// Text field
    private JTextField txtSpe;		// Text field
    private JTextField txtSp;		// Text field
    private JTextField txtSro;		// Text field
    private JTextField txtSdp;		// Text field
    private JButton btnDefault;	// Button
    private JButton btnClose;	// Button

    /**
     * Owner for the validator and for the error message shown when closing fails.
     */
    private JFrame frmPar;		// Stored for parent
    /**
     * Opening values of the four editable uncertainties, compared against the parsed values on
     * close.
     */
    private double tmpSpe, tmpSp, tmpSro, tmpSdp;
    /**
     * True only after a close in which all four fields parsed and at least one of them changed.
     */
    private boolean bUncerChanged;
    /**
     * Constructor
     */
    frmUncer(double Sq, double Sc, double Sy, double Spe, double Sp, double Sro, double Sdp,
            JFrame parent) {
        // The values are stored before the dialog is built because SetInitData reads them to fill
        // the fields.
        this.Sq = Sq;
        this.Sc = Sc;
        this.Sy = Sy;
        this.Spe = Spe;
        this.Sp = Sp;
        this.Sro = Sro;
        this.Sdp = Sdp;
        frmPar = parent;

        dlg = new JDialog(parent, "Uncertainty Data", true);
        // Title-bar close is routed to CloseUncertainty, so invalid input keeps the dialog open
        // whichever way the user tries to leave.
        dlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dlg.setResizable(false);
        dlg.setSize(new Dimension(310, 220));
        dlg.setLocationRelativeTo(parent);

        // Character 177 is the plus-minus sign appended to each label. The label text is also
        // passed to the validator as the field's name.
        String sPlusMinus = Character.toString((char) 177);
        /**
         * Pannel 1
         */
        JPanel pmain = new JPanel();
        pmain.setLayout(new BoxLayout(pmain, BoxLayout.Y_AXIS));
        pmain.setBorder(new TitledBorder(new EtchedBorder(), ""));

        JPanel pnl1 = new JPanel();
        // Seven rows of two columns are filled in add order, so each label must be added directly
        // before its text field.
        pnl1.setLayout(new GridLayout(7, 2, 0, 0));

        lblSq = new JLabel("Flow Rate (%) " + sPlusMinus, JLabel.RIGHT);
        txtSq = new JTextField(15);
        // The flow rate, discharge coefficient and expansion factor fields are read-only, and
        // closing never parses them.
        txtSq.setEditable(false);
        pnl1.add(lblSq);
        pnl1.add(txtSq);
        lblSc = new JLabel("Discharge Coeff. (%) " + sPlusMinus, JLabel.RIGHT);
        txtSc = new JTextField(15);
        txtSc.setEditable(false);
        pnl1.add(lblSc);
        pnl1.add(txtSc);
        lblSy = new JLabel("Expansion Factor (%) " + sPlusMinus, JLabel.RIGHT);
        txtSy = new JTextField(15);
        pnl1.add(lblSy);
        pnl1.add(txtSy);
        txtSy.setEditable(false);
        lblSpe = new JLabel("Primary Diameter (%) " + sPlusMinus, JLabel.RIGHT);
        txtSpe = new JTextField(15);
        pnl1.add(lblSpe);
        pnl1.add(txtSpe);
        lblSp = new JLabel("Pipe Diameter (%) " + sPlusMinus, JLabel.RIGHT);
        txtSp = new JTextField(15);
        pnl1.add(lblSp);
        pnl1.add(txtSp);
        lblSro = new JLabel("Density (%) " + sPlusMinus, JLabel.RIGHT);
        txtSro = new JTextField(15);
        pnl1.add(lblSro);
        pnl1.add(txtSro);
        lblSdp = new JLabel("Diff. Pressure (%) " + sPlusMinus, JLabel.RIGHT);
        txtSdp = new JTextField(15);
        pnl1.add(lblSdp);
        pnl1.add(txtSdp);
        /**
         * Pannel 2
         */
        JPanel pnl2 = new JPanel();
        // The buttons are right-aligned with a 4-pixel horizontal gap and a 2-pixel vertical gap.
        pnl2.setLayout(new FlowLayout(FlowLayout.RIGHT, 4, 2));
        btnDefault = new JButton("Set To Default");
        pnl2.add(btnDefault);
        btnClose = new JButton("Close");
        pnl2.add(btnClose);
        pmain.add(pnl1);
        pmain.add(pnl2);
        dlg.getContentPane().add(pmain, BorderLayout.CENTER);

        btnDefault.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDefaultactionPerformed(evt);
            }
        });
        btnClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                btnCloseactionPerformed(event);
            }
        });
        dlg.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The fields must be filled before setVisible, which blocks for the life of the modal
        // dialog.
        SetInitData();
        dlg.setVisible(true);
    }

    private void SetInitData() {
        // Two decimals for the computed values, for display only; for example 0.4 shows as 0.40.
        // The editable ones show in full, since closing parses them back.
        txtSq.setText(new Formatter().format("%.2f", Sq).toString());
        txtSc.setText(new Formatter().format("%.2f", Sc).toString());
        txtSy.setText(new Formatter().format("%.2f", Sy).toString());
        txtSpe.setText(Double.toString(Spe));
        txtSp.setText(Double.toString(Sp));
        txtSro.setText(Double.toString(Sro));
        txtSdp.setText(Double.toString(Sdp));
        // Snapshot of the values the dialog opened with; closing counts a change only if a parsed
        // field differs from it.
        tmpSpe = Spe;
        tmpSp = Sp;
        tmpSro = Sro;
        tmpSdp = Sdp;
        bUncerChanged = false;
    }

    /**
     * Changes only the text of the four editable fields. The stored values update only when the
     * dialog is closed and the text parses.
     */
    private void btnDefaultactionPerformed(ActionEvent evt) {
        /**
         * Set to default values
         */
        txtSpe.setText(Double.toString(gvar.SPE_DFLT));
        txtSp.setText(Double.toString(gvar.SP_DFLT));
        txtSro.setText(Double.toString(gvar.SRO_DFLT));
        txtSdp.setText(Double.toString(gvar.SDP_DFLT));
    }

    private void btnCloseactionPerformed(ActionEvent evt) {
        CloseUncertainty();
    }

    private void formWindowClosing(WindowEvent evt) {
        CloseUncertainty();
    }

    private void CloseUncertainty() {
        boolean bErr = false;
        // Cleared first so that a failed or aborted close leaves the flag false.
        bUncerChanged = false;
        try {
            // A fresh validator is made for each attempt. ValidateNum returns true on error;
            // otherwise the parsed number is read from dIn.
            cValid ob = new cValid(frmPar);
            bErr = ob.ValidateNum(txtSpe, lblSpe.getText().toString()); //label name for validation
            if (bErr) {
                // Returning keeps the dialog open, but values parsed earlier in this attempt are
                // already stored. If the primary diameter is valid and the pipe diameter is not,
                // Spe holds the new value while the flag stays false.
                return;
            } else {
                Spe = ob.dIn;
            }
            bErr = ob.ValidateNum(txtSp, lblSp.getText().toString()); //label name for validation
            if (bErr) {
                return;
            } else {
                Sp = ob.dIn;
            }
            bErr = ob.ValidateNum(txtSro, lblSro.getText().toString()); //label name for validation
            if (bErr) {
                return;
            } else {
                Sro = ob.dIn;
            }
            bErr = ob.ValidateNum(txtSdp, lblSdp.getText().toString()); //label name for validation
            if (bErr) {
                return;
            } else {
                Sdp = ob.dIn;
            }
            /**
             * Flag whether any editable uncertainty was changed
             */
            if (tmpSpe != Spe || tmpSp != Sp || tmpSro != Sro || tmpSdp != Sdp) {
                bUncerChanged = true;
            }
            dlg.dispose();
        } catch (Throwable exc) {
            cMsgBox.msg(frmPar, "Program Encounter Error Below:\n"
                    + exc.toString() + "\n" + "Press OK to Continue !");
            dlg.dispose();
        }
    }

    /**
     * Read these after the constructor returns. They hold the values passed in unless a close
     * parsed a new one.
     */
    double getSpe() {
        return Spe;
    }

    double getSp() {
        return Sp;
    }

    double getSro() {
        return Sro;
    }

    double getSdp() {
        return Sdp;
    }

    /**
     * False unless the last close parsed all four fields and at least one of them differed from
     * its opening value.
     */
    boolean getUncerChanged() {
        return bUncerChanged;
    }
}
