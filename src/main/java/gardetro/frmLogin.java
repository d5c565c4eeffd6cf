/*
 * Shows the agreement and warranty text in a frame with Cancel and I Agree buttons, and reports
 * the user's choice through the shared field gvar.iIsAgree. The value is 1 when the user agrees,
 * and 2 when the user cancels, closes the window, or the built-in cut-off date has passed. Each
 * path that sets the value then disposes the frame. The frame is not modal, so the constructor
 * returns right after showing it and running the expiry check. The choice arrives later, from the
 * button and window listeners.
 */
package gardetro;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

class frmLogin {

    /**
     * This is the only frame reference; each exit path disposes it after writing gvar.iIsAgree.
     */
    private JFrame jfrm;
    private JLabel lblTitle;
    private JLabel lblVer;
    private JLabel lblAuthor;
    private JLabel lblEmail;
    private JLabel lblCopy;
    private JTextArea txtAgree;
    private JScrollPane scpAgree;
    private JButton btnCancel;
    private JButton btnAgree;

    frmLogin() {
        jfrm = new JFrame("User Agreements and Warranty");
        // Closing from the title bar does nothing by itself. The window listener added below
        // routes it through CloseLogin, so a closed window counts as a refusal.
        jfrm.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        jfrm.setResizable(false);
        jfrm.setSize(new Dimension(500, 400));

        JPanel pnl1 = new JPanel();
        pnl1.setLayout(new BoxLayout(pnl1, BoxLayout.Y_AXIS));
        lblTitle = new JLabel("Application name: DG2Flocal Lite", JLabel.CENTER);
        lblTitle.setFont(new Font("Dialog", 1, 16));
        lblVer = new JLabel("Version: 2.01.00", JLabel.CENTER);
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
        pnl1.setBorder(BorderFactory.createEmptyBorder(5, 30, 5, 30));

        /**
         * Contents
         */
        String sAgree = "DG2Flocal Lite version 2.01.00 is un-supported and free Engineering Tools, "
                + "created for Calculation of the Bore Size of Flow Elements like Orifice Plates, Flow Nozzles and Venturi Tubes.\n\n"
                + "Reasonable care has been taken to ensure the accuracy of the software. It is the responsibility of the user to determine its accuracy and suitability of product for a particular application.\n\n"
                + "You may freely used the Software for personal use but may not be used for commercial application.\n"
                + "You may not decompile, reverse engineer, disassemble, or otherwise reduce the Software to human-perceivable form."
                + " You may not modify, adapt, translate, rent, lease, loan, resell for profit and distribute the Software, or create derivative works based upon the software or any part thereof.\n\n"
                + "Warranty:"
                + "\nTHE SOFTWARE IS PROVIDED (AS IS) AND THE AUTHOR DISCLAIMS ALL WARRANTIES, EXPRESS OR IMPLIED, "
                + "INCLUDING BUT NOT LIMITED TO THE WARRANTIES OF MERCHANTABILITY AND FITNESS FOR A PARTICULAR PURPOSE. "
                + "THE AUTHOR DOES NOT WARRANT THAT THE SOFTWARE IS ERROR FREE, WILL OPERATE WITHOUT INTERRUPTION OR IS COMPATIBLE WITH ALL EQUIPMENT AND SOFTWARE CONFIGURATIONS.\n\n"
                + "IN NO EVENT SHALL THE AUTHOR LIABLE FOR INDIRECT, INCIDENTAL, OR CONSEQUENTIAL DAMAGES "
                + "INCLUDING WITH LIMITATION, LOSS OF INCOME, DATA, USE OR INFORMATION, EVEN IF THE AUTHOR HAS BEEN ADVISED OF THE POSSIBILITY OF SUCH DAMAGES, OR ANY OTHER CLAIMS BY ANY OTHER PARTIES.";

        JPanel pnl2 = new JPanel();
        pnl2.setLayout(new BoxLayout(pnl2, BoxLayout.X_AXIS));
        pnl2.setBorder(new TitledBorder(new EtchedBorder(), "User Agreements and Warranty"));
        txtAgree = new JTextArea();
        // With line wrap on, the 400-column width does not cause sideways scrolling; the text
        // wraps at the visible width.
        txtAgree.setColumns(400);
        txtAgree.setRows(20);
        txtAgree.setEditable(false);
        txtAgree.setText(sAgree);
        txtAgree.setMargin(new Insets(0, 10, 0, 8));
        txtAgree.setLineWrap(true);
        txtAgree.setWrapStyleWord(true);

        scpAgree = new JScrollPane();
        scpAgree.setViewportView(txtAgree);
        pnl2.add(scpAgree);

        JPanel pnl3 = new JPanel();
        pnl3.setLayout(new FlowLayout(FlowLayout.RIGHT));
        btnCancel = new JButton("Cancel");
        btnAgree = new JButton("I Agree");
        pnl3.add(btnCancel);
        // A 10-pixel strut plus the FlowLayout's own gaps separates Cancel from I Agree, and RIGHT
        // alignment keeps both buttons at the right edge.
        pnl3.add(Box.createHorizontalStrut(10));
        pnl3.add(btnAgree);
        pnl3.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        jfrm.getContentPane().add(pnl1, BorderLayout.NORTH);
        jfrm.getContentPane().add(pnl2, BorderLayout.CENTER);
        jfrm.getContentPane().add(pnl3, BorderLayout.PAGE_END);

        // Cancel and the window's close control share CloseLogin, so both record 2.
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                btnCloseactionPerformed(event);
            }
        });
        btnAgree.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                btnAgreeactionPerformed(event);
            }
        });
        jfrm.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The frame is shown before the expiry check, so the expiry message appears over the
        // visible frame, which is then disposed.
        jfrm.setVisible(true);
        
        CheckLicense();
    }

    /**
     * Builds the cut-off from the current time with only the year, month and day of month
     * replaced, so the time of day is kept. Because cal2 is read just after cal1, on the cut-off
     * day itself cal1 is not after cal2, and the check passes. From the following day on it fails.
     * For example, at 09:00 on the day after the cut-off, cal2 is the cut-off day at 09:00, so
     * after() returns true.
     */
    private void CheckLicense() {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal2.set(Calendar.YEAR, 2014);
        cal2.set(Calendar.MONTH, Calendar.DECEMBER);
        cal2.set(Calendar.DATE, 30);
        boolean bLicExpired = cal1.after(cal2);
        if (bLicExpired) {
            cMsgBox.msg(jfrm, "Your Software version is outdated,\n"
                    + "Please update your software with the latest version.");
            // Expiry stores 2, the same value as Cancel, so it reads as a refusal.
            gvar.iIsAgree = 2;
            jfrm.dispose();
        }
    }

    private void btnCloseactionPerformed(ActionEvent evt) {
        CloseLogin();
    }

    private void formWindowClosing(WindowEvent evt) {
        CloseLogin();
    }

    /**
     * Shared exit for Cancel and window closing: it records a refusal and then releases the frame.
     */
    private void CloseLogin() {
        gvar.iIsAgree = 2;
        jfrm.dispose();
    }

    /**
     * This is the only path that stores 1. The frame is disposed right after, so the choice cannot
     * be changed from this frame.
     */
    private void btnAgreeactionPerformed(ActionEvent evt) {
        gvar.iIsAgree = 1;
        jfrm.dispose();
    }
}
