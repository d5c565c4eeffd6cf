/*
 * Builds a fixed-size dialog from two panels and shows it. The top panel is a vertical stack of
 * five labels, filled in from gvar when the dialog is built, with small gaps between them. The
 * bottom panel is a right-aligned row with one Close button, whose listener disposes the dialog.
 */
package gardetro;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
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

/**
 * Modal About dialog showing the application data held in gvar; constructing it shows it, and the
 * constructor returns once the dialog is closed.
 */
class frmAbout {

    private JDialog dlg;
    private JLabel lblTitle;
    private JLabel lblVer;
    private JLabel lblAuthor;
    private JLabel lblEmail;
    private JLabel lblCopy;
    private JButton btnClose;

    frmAbout(JFrame parent) {
        // The third argument makes the dialog modal, which is why setVisible below blocks.
        // DISPOSE_ON_CLOSE lets the close box end the dialog the same way the Close button does.
        dlg = new JDialog(parent, "About", true);
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.setResizable(false);

        JPanel pnl1 = new JPanel();
        pnl1.setLayout(new BoxLayout(pnl1, BoxLayout.Y_AXIS));
        lblTitle = new JLabel("Application name: " + gvar.APP_NAME, JLabel.CENTER);
        // Style 1 is Font.BOLD, so only the title is bold and larger than the other labels.
        lblTitle.setFont(new Font("Dialog", 1, 16));
        lblVer = new JLabel("Version: " + gvar.APP_VER, JLabel.CENTER);
        lblCopy = new JLabel("Copyright: " + gvar.APP_COPY, JLabel.CENTER);
        lblAuthor = new JLabel("Author: " + gvar.APP_AUTHOR, JLabel.CENTER);
        lblEmail = new JLabel("Email: " + gvar.APP_EMAIL, JLabel.CENTER);
        pnl1.add(lblTitle);
        // Each rigid area puts a fixed 4-pixel vertical gap between two labels.
        pnl1.add(Box.createRigidArea(new Dimension(0, 4)));
        pnl1.add(lblVer);
        pnl1.add(Box.createRigidArea(new Dimension(0, 4)));
        pnl1.add(lblCopy);
        pnl1.add(Box.createRigidArea(new Dimension(0, 4)));
        pnl1.add(lblAuthor);
        pnl1.add(Box.createRigidArea(new Dimension(0, 4)));
        pnl1.add(lblEmail);
        // The empty border pads 10 above, 30 left and right, and 5 below.
        pnl1.setBorder(BorderFactory.createEmptyBorder(10, 30, 5, 30));

        JPanel pnl3 = new JPanel();
        pnl3.setLayout(new FlowLayout(FlowLayout.RIGHT));
        btnClose = new JButton("Close");
        pnl3.add(btnClose);
        pnl3.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
        dlg.getContentPane().add(pnl1, BorderLayout.NORTH);
        dlg.getContentPane().add(pnl3, BorderLayout.PAGE_END);

        btnClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                btnCloseactionPerformed(event);
            }
        });

        // pack runs after every component is added so the size fits them. Centring comes after
        // pack so it uses the final size.
        dlg.pack();
        dlg.setLocationRelativeTo(parent);
        // Blocks here because the dialog is modal.
        dlg.setVisible(true);
    }

    private void btnCloseactionPerformed(ActionEvent evt) {
        // Disposing ends the modal wait, and the constructor then returns.
        dlg.dispose();
    }
}
