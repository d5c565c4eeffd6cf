/*
 * Shows a modal release-notes dialog made of a stack of centred header labels, a read-only
 * word-wrapped text area inside a scroll pane, and a Close button. All building happens in the
 * constructor, which ends by making the dialog visible. Because the dialog is modal, that call
 * does not return until the Close button or the window's close control disposes the dialog. No
 * state is kept for callers to read afterwards.
 */
package gardetro;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

class frmContent {

    /**
     * The dialog is kept as a field only so the close handler can reach it and dispose it.
     */
    private JDialog dlg;
    private JLabel lblTitle;
    private JLabel lblVer;
    private JLabel lblAuthor;
    private JLabel lblEmail;
    private JLabel lblCopy;
    private JTextArea txtContent;
    private JScrollPane scpContent;
    private JButton btnClose;

    /**
     * Builds and shows the dialog in one step. The parent is both the owner that the modal dialog
     * blocks and the window it is centred on.
     */
    frmContent(JFrame parent) {
        dlg = new JDialog(parent, "Release Notes", true);
        // The window's close control disposes the dialog just as the Close button does, which ends
        // the modal wait.
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.setResizable(false);
        dlg.setSize(new Dimension(500, 400));
        // Centres on the parent; called after setSize, so centring uses the final 500x400.
        dlg.setLocationRelativeTo(parent);

        JPanel pnl1 = new JPanel();
        // Y_AXIS stacks the labels top to bottom, with a 4-pixel rigid area between each pair.
        pnl1.setLayout(new BoxLayout(pnl1, BoxLayout.Y_AXIS));
        lblTitle = new JLabel("Application name: " + gvar.APP_NAME, JLabel.CENTER);
        // Style 1 is Font.BOLD, so the title is 16-point bold Dialog.
        lblTitle.setFont(new Font("Dialog", 1, 16));
        lblVer = new JLabel("Version: " + gvar.APP_VER, JLabel.CENTER);
        lblCopy = new JLabel("Copyright: 2009 By J. Sample", JLabel.CENTER);
        lblAuthor = new JLabel("Author: J. Sample", JLabel.CENTER);
        lblEmail = new JLabel("Email: author@mail.example", JLabel.CENTER);
        pnl1.add(lblTitle);
        pnl1.add(Box.createRigidArea(new Dimension(0, 4)));
        pnl1.add(lblVer);
        pnl1.add(Box.createRigidArea(new Dimension(0, 4)));
        pnl1.add(lblCopy);
        pnl1.add(Box.createRigidArea(new Dimension(0, 4)));
        pnl1.add(lblAuthor);
        pnl1.add(Box.createRigidArea(new Dimension(0, 4)));
        pnl1.add(lblEmail);
        // The empty border adds 5 pixels above and below the header and 30 on each side.
        pnl1.setBorder(BorderFactory.createEmptyBorder(5, 30, 5, 30));

        /**
         * Contents
         */
        String sAgree = "DG2Flocal Lite version 2.01.00 is un-supported and free Instrumentation Engineering Tools, created for Calculation of the Bore Size of Flow Elements like Orifice Plates, Flow Nozzles and Venturi Tubes.\n\n"
                + "List of references and standards:\n"
                + "1. ISO 5167-1 2003 Measurement of fluid flow by means of pressure differential devices.\n"
                + "2. ISO 5167-1 1991 Measurement of fluid flow by means of pressure differential  devices.\n"
                + "3. ASME MFC-3M-2004 Measurement of fluid flow in pipes using Orifice, Nozzle and Venturi.\n"
                + "4. ASME MFC-14M-2003 Measurement of fluid flow using small bore precision orifice meters.\n"
                + "5. AGA 3-1990 (ANSI/API 2530-1991) Section 3 - Concentric, Square-Edged Orifice Meters "
                + "Part 1, 2, 3 and 4.\n"
                + "6. Flow Measurement Engineering Handbook 1989 by R.W. Miller.\n\n"
                + "ISO 5167, ASME MFC-3M and ASME MFC-14M does not provide procedures for the calculation of uncertainty of the primary diameter, pipe diameter, density and diff. pressure. A default values were used for this uncertainty in order to calculate the total uncertainty. The user should change this default values if actual uncertainty data were available.\n\n"
                + "For accuracy all mathematical calculation on DG2Flocal Lite version 2.01.00 used double precision floating points.\n\n"
                + "The Gardetro Lite version have similar functionality with Gardetro Standard version except saving and printing functions.\n\n"
                + "To obtain a copy of Gardetro standard version, please contact the author at author@mail.example\n\n"
                + "Todo List:\n"
                + "1. Density Calculator will be added.\n"
                + "2. Table for Physical properties of common Hydrocarbon Liquids and Gases will be added.\n"
                + "3. Automatic conversion for units of measurement will be added.\n"
                + "4. Export and Import functionality will be added in the future.\n";

        JPanel pnl2 = new JPanel();
        pnl2.setLayout(new BoxLayout(pnl2, BoxLayout.X_AXIS));
        pnl2.setBorder(new TitledBorder(new EtchedBorder(), "Release Notes"));
        txtContent = new JTextArea();
        // With line wrap on, the text area tracks the viewport width, so the 400-column preferred
        // width does not cause sideways scrolling; the text wraps at the visible width instead.
        txtContent.setColumns(400);
        txtContent.setRows(20);
        txtContent.setEditable(false);
        txtContent.setText(sAgree);
        // The margin leaves 10 pixels of space left of the text and 8 to its right, with none
        // above or below.
        txtContent.setMargin(new Insets(0, 10, 0, 8));
        txtContent.setLineWrap(true);
        txtContent.setWrapStyleWord(true);

        scpContent = new JScrollPane();
        scpContent.setViewportView(txtContent);
        pnl2.add(scpContent);

        JPanel pnl3 = new JPanel();
        pnl3.setLayout(new FlowLayout(FlowLayout.RIGHT));
        btnClose = new JButton("Close");
        pnl3.add(btnClose);
        pnl3.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
        // The dialog is 500x400 and cannot be resized, so the header and the button row take their
        // preferred heights and the notes panel in CENTER gets all the height that remains.
        dlg.getContentPane().add(pnl1, BorderLayout.NORTH);
        dlg.getContentPane().add(pnl2, BorderLayout.CENTER);
        dlg.getContentPane().add(pnl3, BorderLayout.PAGE_END);

        // The anonymous listener forwards the click to the close handler below.
        btnClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                btnCloseactionPerformed(event);
            }
        });

        // Must stay last: on a modal dialog this call blocks until disposal, so anything placed
        // after it would run only once the dialog is closed.
        dlg.setVisible(true);
    }

    /**
     * Disposes the dialog; with a modal dialog this ends the blocking setVisible call in the
     * constructor.
     */
    private void btnCloseactionPerformed(ActionEvent evt) {
        dlg.dispose();
    }
}
