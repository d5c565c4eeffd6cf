package gardetro;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowListener;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helper: builds frmMain on the Swing thread, reads and sets its fields by name, presses its
 * buttons and menu items, and answers the modal windows they open.
 */
class cTestDriver {

    /**
     * Bounds every wait on a window or task here.
     */
    private static final long WAIT_MS = 20000;

    static <T> T OnEdt(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        // invokeAndWait throws if it is called on the Swing thread, so OnEdt must be called only
        // from the test thread.
        SwingUtilities.invokeAndWait(task);
        // An exception in the job comes back wrapped in ExecutionException.
        return task.get();
    }

    static void OnEdt(Runnable job) throws Exception {
        SwingUtilities.invokeAndWait(job);
    }

    static frmMain OpenMain() throws Exception {
        return OnEdt(() -> new frmMain());
    }

    /** Disposes the main window without the exit that its close handler runs. */
    static void CloseMain(frmMain frm) throws Exception {
        // Dialogs go first, so no modal window is left over the frame.
        CloseAllDialogs();
        OnEdt(() -> {
            JFrame jfrm = Get(frm, "jfrm");
            // Listeners are removed before dispose, because dispose would send them a closed
            // event.
            for (WindowListener wl : jfrm.getWindowListeners()) {
                jfrm.removeWindowListener(wl);
            }
            jfrm.dispose();
        });
    }

    @SuppressWarnings("unchecked")
    static <T> T Get(Object obj, String sName) {
        try {
            // Looks only in the object's own class, not its superclasses.
            Field fld = obj.getClass().getDeclaredField(sName);
            fld.setAccessible(true);
            return (T) fld.get(obj);
        } catch (ReflectiveOperationException exc) {
            throw new IllegalArgumentException(sName, exc);
        }
    }

    static String Text(Object obj, String sName) throws Exception {
        return OnEdt(() -> ((JTextComponent) Get(obj, sName)).getText());
    }

    static double Num(Object obj, String sName) throws Exception {
        return Double.parseDouble(Text(obj, sName));
    }

    static void SetText(Object obj, String sName, String sText) throws Exception {
        OnEdt(() -> ((JTextComponent) Get(obj, sName)).setText(sText));
    }

    static boolean Shown(Object obj, String sName) throws Exception {
        return OnEdt(() -> ((Component) Get(obj, sName)).isVisible());
    }

    static void Select(Object obj, String sName, Object oItem) throws Exception {
        OnEdt(() -> {
            JComboBox<?> cbo = Get(obj, sName);
            // An Integer selects by index, so an Integer item can never be selected by its value.
            if (oItem instanceof Integer) {
                cbo.setSelectedIndex((Integer) oItem);
            } else {
                cbo.setSelectedItem(oItem);
            }
        });
    }

    static Object Selected(Object obj, String sName) throws Exception {
        return OnEdt(() -> ((JComboBox<?>) Get(obj, sName)).getSelectedItem());
    }

    /** Presses a button or menu item and waits until its action has run. */
    static void Press(Object obj, String sName) throws Exception {
        OnEdt(() -> ((AbstractButton) Get(obj, sName)).doClick());
    }

    /** Starts a job that opens a modal window on the Swing thread; returns at once. */
    static <T> FutureTask<T> Later(Callable<T> job) {
        FutureTask<T> task = new FutureTask<>(job);
        // Not waited on, because the modal window blocks the task until it closes.
        SwingUtilities.invokeLater(task);
        return task;
    }

    /** Presses a button or menu item whose action opens a modal window; returns at once. */
    static FutureTask<Void> PressLater(Object obj, String sName) {
        return Later(() -> {
            ((AbstractButton) Get(obj, sName)).doClick();
            return null;
        });
    }

    static <T> T Finish(FutureTask<T> task) throws Exception {
        // Throws TimeoutException after WAIT_MS.
        return task.get(WAIT_MS, TimeUnit.MILLISECONDS);
    }

    /** Waits for a shown dialog with this title. */
    static Dialog WaitDialog(String sTitle) throws Exception {
        long lEnd = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < lEnd) {
            Dialog dlg = OnEdt(() -> {
                for (Window w : Window.getWindows()) {
                    // isShowing skips dialogs that are already disposed.
                    if (w instanceof Dialog && w.isShowing() && sTitle.equals(((Dialog) w).getTitle())) {
                        return (Dialog) w;
                    }
                }
                return null;
            });
            if (dlg != null) {
                return dlg;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog titled " + sTitle);
    }

    /** Waits for a message box, presses its button and returns the message it showed. */
    static String Answer(String sButton) throws Exception {
        // Only message boxes titled "Error" are found.
        Dialog dlg = WaitDialog("Error");
        JOptionPane pane = Find(dlg, JOptionPane.class);
        String sMsg = String.valueOf(pane.getMessage());
        Click(dlg, sButton);
        return sMsg;
    }

    /**
     * Presses a button of a window and waits for its action; an action that opens a modal window
     * counts as done once that window is up.
     */
    static void Click(Container root, String sButton) throws Exception {
        AbstractButton btn = OnEdt(() -> {
            for (AbstractButton b : FindAll(root, AbstractButton.class)) {
                if (sButton.equals(b.getText())) {
                    return b;
                }
            }
            throw new AssertionError("no button " + sButton);
        });
        // Posted, so a click that opens a modal window cannot block this thread. The empty job
        // queued next runs once earlier events are done, or inside the modal window's loop once
        // that window is up.
        SwingUtilities.invokeLater(() -> btn.doClick());
        OnEdt(() -> { });
    }

    /** Picks this file in the file dialog with the given title. */
    static void ChooseFile(String sTitle, File file) throws Exception {
        Dialog dlg = WaitDialog(sTitle);
        JFileChooser fc = Find(dlg, JFileChooser.class);
        OnEdt(() -> {
            // The file need not exist; approving makes the chooser return APPROVE_OPTION with it.
            fc.setSelectedFile(file);
            fc.approveSelection();
        });
    }

    static void CancelFile(String sTitle) throws Exception {
        Dialog dlg = WaitDialog(sTitle);
        JFileChooser fc = Find(dlg, JFileChooser.class);
        OnEdt(() -> fc.cancelSelection());
    }

    static <T> T Find(Container root, Class<T> type) {
        java.util.List<T> all = FindAll(root, type);
        // Returns the first match in depth-first order.
        if (all.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return all.get(0);
    }

    static <T> java.util.List<T> FindAll(Container root, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        // Depth first, each parent before its children.
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                out.add(type.cast(c));
            }
            if (c instanceof Container) {
                out.addAll(FindAll((Container) c, type));
            }
        }
        return out;
    }

    static void CloseAllDialogs() throws Exception {
        OnEdt(() -> {
            // Disposing a modal dialog also returns its blocked setVisible call.
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing()) {
                    w.dispose();
                }
            }
        });
    }
}
