package gardetro;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * Writes and reads a calculation file: the boolean, int, float and string arrays that frmMain
 * packs, stored in that order with object streams. sFilePath is the folder and sFileName the
 * file's name. WriteData and ReadData return true on an error or a cancelled dialog; their
 * dialogs and messages belong to the parent they are given.
 */
class cReadWrite {

    private String sFilePath;
    private String sFileName;
    private boolean[] barData;
    private int[] iarData;
    private float[] farData;
    private String[] sarData;

    /**
     * An empty sFileName means no file yet, so the first WriteData asks for one. It must not be
     * null, because WriteData calls isEmpty on it.
     */
    cReadWrite(JFrame parent, String sFilePath, String sFileName) {
        this.sFilePath = sFilePath;
        this.sFileName = sFileName;
    }

    /**
     * A file is picked when bSaveAs is true or no file name is known yet; otherwise the known file
     * is overwritten.
     */
    boolean WriteData(boolean[] barData, int[] iarData, float[] farData, String[] sarData,
            JFrame parent, boolean bSaveAs) {
        File file;
        // A cancelled dialog returns true and writes nothing.
        if (bSaveAs || sFileName.isEmpty()) {
            JFileChooser fc = new JFileChooser(sFilePath);
            if (fc.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
                return true;
            }
            file = fc.getSelectedFile();
        } else {
            file = new File(sFilePath, sFileName);
        }
        // ReadData reads the four arrays back in this exact order, so the two must change
        // together.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(barData);
            out.writeObject(iarData);
            out.writeObject(farData);
            out.writeObject(sarData);
        } catch (IOException exc) {
            cMsgBox.msg(parent, "File not saved:\n" + exc.toString());
            return true;
        }
        // Path and name change only after a successful write, so a failed save keeps the earlier
        // target.
        sFilePath = file.getParent();
        sFileName = file.getName();
        // The arrays are kept by reference, as given.
        this.barData = barData;
        this.iarData = iarData;
        this.farData = farData;
        this.sarData = sarData;
        return false;
    }

    boolean ReadData(JFrame parent) {
        JFileChooser fc = new JFileChooser(sFilePath);
        if (fc.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION) {
            return true;
        }
        File file = fc.getSelectedFile();
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // A file of other content fails in these casts with ClassCastException, which is
            // caught below.
            barData = (boolean[]) in.readObject();
            iarData = (int[]) in.readObject();
            farData = (float[]) in.readObject();
            sarData = (String[]) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException exc) {
            cMsgBox.msg(parent, "File cannot be read:\n" + file.getPath() + "\n" + exc.toString());
            return true;
        }
        sFilePath = file.getParent();
        sFileName = file.getName();
        return false;
    }

    String getFilePath() {
        return sFilePath;
    }

    String getFileName() {
        return sFileName;
    }

    boolean[] getBoolDatas() {
        return barData;
    }

    int[] getIntDatas() {
        return iarData;
    }

    float[] getFloatDatas() {
        return farData;
    }

    String[] getStringDatas() {
        return sarData;
    }
}
