/*
 * Prints a one-page calculation sheet for a flow element from the text values held in a cPrintVar.
 * PrintReport stores the data object in dat and builds a portrait letter-size page format. It
 * wraps this Printable in a single-page Book and starts the job once the user confirms the print
 * dialog. The print system then calls print, which fills the row tables through GetDataToPrint and
 * draws them top to bottom, moving a baseline down by the current font's row height. PrintReport
 * must set dat before print runs, because every table value is read from it.
 */
package gardetro;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Calendar;

import javax.swing.JFrame;

/**
 * Each table holds label, value and unit in columns 0 to 2. The uncertainty table is the
 * exception: its six columns hold two label, value and unit triples side by side.
 */
class cPrintReport implements Printable {

    private cPrintVar dat;

    private String[] arHdr = new String[2];
    
    private String[] arGen1 = new String[6];
    private String[] arGen2 = new String[6];
    private String[] arStd1 = new String[2];
    private String[] arStd2 = new String[2];
    /**
     * Twelve rows is the largest process-data case. Steam with the general standard uses rows 0 to
     * 8, and a standard volume flow unit adds three base rows, giving 9 + 3 = 12.
     */
    private String[][] arPD = new String[12][3];
    private String[][] arPipe = new String[4][3];
    private String[][] arFe = new String[4][3];
    /**
     * Seven rows covers the six pressure-element rows plus the approach factor row added for the
     * AGA3_90 standard.
     */
    private String[][] arResult = new String[7][3];
    private String[][] arUncer = new String[4][6];

    /**
     * These are the counts of rows actually filled for the current data, and the drawing loops
     * stop at them. The pipe and uncertainty tables are always filled completely, so their loops
     * use the array length instead.
     */
    private int iarPDLen;
    private int iarFeLen;
    private int iarResultLen;

    private void GetDataToPrint() {

        // The unit shown after each uncertainty value is a plus-minus sign followed by a percent
        // sign.
        String UncerUm = Character.toString('\u00B1') + " %";

        arHdr[0] = gvar.APP_NAME + " ver. " + gvar.APP_VER + " Flow Elements Calculation";
        arHdr[1] = "Example Engineering";

        String lblTag = "Tag No:";
        String lblPlant = "Plant:";
        String lblRev = "Rev No:";
        String lblServ = "Service:";
        String lblProj = "Proj No:";
        String lblDate = "Date:";

        arStd1[0] = "Element Type:";
        arStd1[1] = dat.TypeItm;
        arStd2[0] = "Standard:";

        // When bGasFac is set, a note that the gas factor equation is used is appended to the
        // standard name.
        if (dat.bGasFac) arStd2[1] = dat.StdItm + "  Using Gas Factor Equation";
        else arStd2[1] = dat.StdItm;
        
        String lblFluid = "Fluid State / Name";
        String lblQn = "Normal Flow Rate";
        String lblP = "Operating Pressure";
        String lblT = "Operating Temperature";
        String lblRO = "Operating Density";
        String lblNU = "Operating Viscosity";
        String lblPv = "Vapor Pressure";
        String lblZ = "Compressibility Factor";
        String lblK = "Isentropic Expansion Factor";
        String lblSt = "Steam Water Content";
        String lblPb = "Base Pressure";
        String lblTb = "Base Temperature";
        String lblROb = "Base Density";
        
        String lblNps = "Pipe Size";
        String lblSchPMatl = "Pipe Schedule / Material";
        String lblDo = "Pipe Internal Diameter";
        String lblAp = "Pipe Linear Expansion Coefficient";
        
        String lblFeMatl = "Element Material";
        String lblApe = "Element Linear Expansion Coefficient";
        String lblDbh = "Orifice Vent/Drain Size";
        String lblVenPhi = "Venturi Tube Divergent Angle";
            
        String lblBC = "Beta Ratio / Discharge Coefficient";
        String lblY = "Gas Expansion Factor";
        String lblRd = "Pipe Reynolds No. Normal / Max";
        String lblDPn = "Diff. Pressure @ Normal Flow";
        String lblDPloss = "Pressure Loss @ Normal Flow";
        String lblEv = "Velocity of Approach Factor";
            
        String lblSq = "Flow Rate";
        String lblSc = "Discharge Coefficient.";
        String lblSy = "Expansion Factor";
        String lblSpe = "Primary Diameter";
        String lblSp = "Pipe Diameter";
        String lblSro = "Density";
        String lblSdp = "Diff. Pressure";

        arGen1 [0] = lblTag;
        arGen1 [1] = dat.TagTxt;
        arGen1 [2] = lblServ;
        arGen1 [3] = dat.ServTxt;
        arGen1 [4] = lblRev;
        arGen1 [5] = dat.RevTxt;
        arGen2 [0] = lblProj;
        arGen2 [1] = dat.ProjTxt;
        arGen2 [2] = lblPlant;
        arGen2 [3] = dat.PlantTxt;
        arGen2 [4] = lblDate;
        arGen2 [5] = dat.DateTxt;

            // Rows 0 to 6 are the same for every fluid state, and fluid-specific rows start at
            // index 7. If iFluid matches none of the three states tested below, the count stays at
            // 7.
            iarPDLen = 7;
            arPD[0][0] = lblFluid;
            arPD[0][1] = dat.FluidItm;
            arPD[0][2] = dat.FluidTxt;
            arPD[1][0] = dat.QmaxLbl;
            arPD[1][1] = dat.QmaxTxt;
            arPD[1][2] = dat.QUm;
            arPD[2][0] = lblQn;
            arPD[2][1] = dat.QnTxt;
            arPD[2][2] = dat.QUm;
            arPD[3][0] = lblP;
            arPD[3][1] = dat.PTxt;
            arPD[3][2] = dat.PUm;
            arPD[4][0] = lblT;
            arPD[4][1] = dat.TTxt;
            arPD[4][2] = dat.TUm;
            arPD[5][0] = lblRO;
            arPD[5][1] = dat.ROTxt;
            arPD[5][2] = dat.ROUm;
            arPD[6][0] = lblNU;
            arPD[6][1] = dat.NTxt;
            arPD[6][2] = dat.NUm;

            // For a liquid, vapor pressure takes row 7. Base rows 8 to 10 are added only for a
            // standard volume flow unit, giving 11 rows, or 8 rows otherwise.
            if (dat.iFluid == gvar.FLUID_LIQ) {    //liquid
                arPD[7][0] = lblPv;
                arPD[7][1] = dat.PvTxt;
                arPD[7][2] = dat.PvUm;
                int irw = 8;
                if (cFeLib.IsStdVolFlow(dat.iQUm)) {
                    arPD[irw][0] = lblPb;
                    arPD[irw][1] = dat.PbTxt;
                    arPD[irw][2] = dat.PbUm;
                    arPD[irw+1][0] = lblTb;
                    arPD[irw+1][1] = dat.TbTxt;
                    arPD[irw+1][2] = dat.TbUm;
                    arPD[irw+2][0] = lblROb;
                    arPD[irw+2][1] = dat.RObTxt;
                    arPD[irw+2][2] = dat.RObUm;
                    iarPDLen = irw + 3;
                }
                else iarPDLen = irw;
            }
            // For a gas, rows 7 and 8 hold the compressibility and expansion factors, which have
            // no unit. With base rows the table has 12 rows; without them it has 9.
            if (dat.iFluid == gvar.FLUID_GAS_VAP) {   //gas
                arPD[7][0] = lblZ;
                arPD[7][1] = dat.ZTxt;
                arPD[7][2] = "";
                arPD[8][0] = lblK;
                arPD[8][1] = dat.KTxt;
                arPD[8][2] = "";
                int irw = 9;
                if (cFeLib.IsStdVolFlow(dat.iQUm)) {
                    arPD[irw][0] = lblPb;
                    arPD[irw][1] = dat.PbTxt;
                    arPD[irw][2] = dat.PbUm;
                    arPD[irw+1][0] = lblTb;
                    arPD[irw+1][1] = dat.TbTxt;
                    arPD[irw+1][2] = dat.TbUm;
                    arPD[irw+2][0] = lblROb;
                    arPD[irw+2][1] = dat.RObTxt;
                    arPD[irw+2][2] = dat.RObUm;
                    iarPDLen = irw + 3;
                }
                else iarPDLen = irw;
            }
            // For steam, the water content row exists only under the general standard, and it
            // shifts where the base rows begin.
            if (dat.iFluid == gvar.FLUID_STM) {   //steam
                arPD[7][0] = lblK;
                arPD[7][1] = dat.KTxt;
                arPD[7][2] = "";
                int irw;
                // Example: with the general standard and a standard volume flow unit, irw becomes
                // 9 and iarPDLen becomes 12, which fills arPD exactly.
                if (dat.StdItm.equals(gvar.STD_GENERAL)) {
                    arPD[8][0] = lblSt;
                    arPD[8][1] = dat.StTxt;
                    arPD[8][2] = dat.StUm;
                    irw = 9;
                }
                else irw = 8;
                if (cFeLib.IsStdVolFlow(dat.iQUm)) {
                    arPD[irw][0] = lblPb;
                    arPD[irw][1] = dat.PbTxt;
                    arPD[irw][2] = dat.PbUm;
                    arPD[irw+1][0] = lblTb;
                    arPD[irw+1][1] = dat.TbTxt;
                    arPD[irw+1][2] = dat.TbUm;
                    arPD[irw+2][0] = lblROb;
                    arPD[irw+2][1] = dat.RObTxt;
                    arPD[irw+2][2] = dat.RObUm;
                    iarPDLen = irw + 3;
                }
                else iarPDLen = irw;
            }

        arPipe[0][0] = lblNps;
        arPipe[0][1] = dat.NpsItm;
        arPipe[0][2] = dat.doUm;
        arPipe[1][0] = lblSchPMatl;
        arPipe[1][1] = dat.SchItm;
        // A material typed by the user (override flag set) replaces the item selected from the
        // list. The same rule applies to the element material below.
        if (dat.bPMatlOvr) arPipe[1][2] = dat.PMatlTxt;
        else arPipe[1][2] = dat.PMatlItm;
        arPipe[2][0] = lblDo;
        arPipe[2][1] = dat.DoTxt;
        arPipe[2][2] = dat.doUm;
        arPipe[3][0] = lblAp;
        arPipe[3][1] = dat.ApTxt;
        arPipe[3][2] = dat.ApeUm;

        arFe[0][0] = dat.DPLbl;
        arFe[0][1] = dat.DPTxt;
        arFe[0][2] = dat.DPnUm;
        arFe[1][0] = lblFeMatl;
        if (dat.bFeMatlOvr) arFe[1][1] = dat.FeMatlTxt;
        else arFe[1][1] = dat.FeMatlItm;
        arFe[1][2] = "";
        arFe[2][0] = lblApe;
        arFe[2][1] = dat.ApeTxt;
        arFe[2][2] = dat.ApeUm;

        // Venturi and nozzle types never print the vent/drain row. Only a venturi adds a fourth
        // row, the divergent angle. Other element types get a fourth row only when the drain size
        // is overridden.
        if (cFeLib.IsFeVenturiNozle(dat.iFeType)) {
            if (cFeLib.IsFeVenturi(dat.iFeType)) {
                arFe[3][0] = lblVenPhi;
                arFe[3][1] = dat.VenPhiTxt;
                arFe[3][2] = dat.VenPhiUm;
                iarFeLen = 4;
            }
            else iarFeLen = 3;
        }
        else if (dat.bDbhOvr) {
            arFe[3][0] = lblDbh;
            arFe[3][1] = dat.DbhTxt;
            arFe[3][2] = dat.doUm;
            iarFeLen = 4;
        }
        else iarFeLen = 3;
        
        arResult[0][0] = dat.doLbl;
        arResult[0][1] = dat.doTxt;
        arResult[0][2] = dat.doUm;
        arResult[1][0] = lblBC;
        arResult[1][1] = dat.BTxt;
        arResult[1][2] = dat.CTxt;
        arResult[2][0] = lblY;
        arResult[2][1] = dat.YTxt;
        arResult[2][2] = "";
        arResult[3][0] = lblRd;
        arResult[3][1] = dat.RdTxt;
        arResult[3][2] = dat.RdmaxTxt;
        // For the FETP_RO type, only the first four result rows are printed, so the pressure and
        // approach factor rows are left unset.
        if (dat.iFeType != gvar.FETP_RO) {
            arResult[4][0] = lblDPn;
            arResult[4][1] = dat.DPnTxt;
            arResult[4][2] = dat.DPnUm;
            arResult[5][0] = lblDPloss;
            arResult[5][1] = dat.DPlossTxt;
            arResult[5][2] = dat.DPnUm;
            iarResultLen = 6;
            if (dat.StdItm.equals(gvar.STD_AGA3_90)) {
                arResult[6][0] = lblEv;
                arResult[6][1] = dat.EvTxt;
                arResult[6][2] = "";
                iarResultLen = 7;
            }
        }
        else iarResultLen = 4;

        // The uncertainty table is filled under the same condition that print tests before drawing
        // it, so rows that were never set are not drawn.
        if (dat.ErrMsgTxt.isEmpty() && (dat.iFeType != gvar.FETP_RO)) {
            arUncer[0][0] = lblSq;
            arUncer[0][1] = dat.SqTxt;
            arUncer[0][2] = UncerUm;
            arUncer[0][3] = lblSp;
            arUncer[0][4] = dat.SpTxt;
            arUncer[0][5] = UncerUm;
            arUncer[1][0] = lblSc;
            arUncer[1][1] = dat.ScTxt;
            arUncer[1][2] = UncerUm;
            arUncer[1][3] = lblSro;
            arUncer[1][4] = dat.SroTxt;
            arUncer[1][5] = UncerUm;
            arUncer[2][0] = lblSy;
            arUncer[2][1] = dat.SyTxt;
            arUncer[2][2] = UncerUm;
            arUncer[2][3] = lblSdp;
            arUncer[2][4] = dat.SdpTxt;
            arUncer[2][5] = UncerUm;
            arUncer[3][0] = lblSpe;
            arUncer[3][1] = dat.SpeTxt;
            arUncer[3][2] = UncerUm;
            arUncer[3][3] = "";
            arUncer[3][4] = "";
            arUncer[3][5] = "";
        }

    }

    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {

        int iMargLeft = 50;   //page margins/spaces in printer points (72 per inch)
        int iMargRight = 30;
        int iMargTop = 50;
        int iMargBot = 40;
        // These are the x positions for the label, value and unit columns of the three-column
        // tables.
        int icol1 = 60;
        int icol2 = 260;
        int icol3 = 360;
        // irwSpace is an extra gap added after every row; it is zero here, so rows are spaced by
        // font height alone.
        int irwSpace = 0;
        int icolU2 = 260;

        // With the page format built in PrintReport, the imageable area is the whole sheet, 612 by
        // 792 points.
        int iWid = (int)pf.getImageableWidth();
        int iHt =  (int)pf.getImageableHeight();

        // The report is a single page; returning NO_SUCH_PAGE for any later index ends the job.
        if (pageIndex > 0) {
            return (NO_SUCH_PAGE);
        } else {
            Graphics2D g2d = (Graphics2D)g;
            // The origin moves to the imageable corner so every coordinate below is relative to
            // it. irw starts at 65 as the header baseline, 15 points below the top border.
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            int irw = 65;
            // This draws the page border: 612 - 50 - 30 = 532 points wide and 792 - 50 - 40 = 702
            // points high.
            g.drawRect(iMargLeft, iMargTop, iWid - iMargLeft - iMargRight, iHt - iMargTop - iMargBot);
            
            try{
                // The tables are rebuilt on every call, since the print system may render the same
                // page more than once.
                GetDataToPrint();
                // GetRowHeight also sets the font on g, so the header is drawn in 12-point type.
                int irwHt = GetRowHeight(g, "SansSerif", Font.PLAIN, 12);
                g.drawString(arHdr[0], icol1, irw);
                // The second header string starts 100 points left of the right margin, at x = 612
                // - 30 - 100 = 482.
                g.drawString(arHdr[1], iWid - iMargRight - 100, irw);
                // Each separator is drawn half a row below the last baseline, then the next
                // section moves a full row further down.
                irw += irwHt/2;
                g.drawLine(iMargLeft, irw, iWid - iMargRight, irw);

                irwHt = GetRowHeight(g, "SansSerif", Font.PLAIN, 10);
                irw += irwHt;
                // The fixed offsets place three label and value pairs across the line, with each
                // value 40 points after its label.
                g.drawString(arGen1[0], icol1, irw);
                g.drawString(arGen1[1], icol1+40, irw);
                g.drawString(arGen1[2], icol1+130, irw);
                g.drawString(arGen1[3], icol1+170, irw);
                g.drawString(arGen1[4], icol1+400, irw);
                g.drawString(arGen1[5], icol1+440, irw);
                irw += (irwHt + irwSpace);
                g.drawString(arGen2[0], icol1, irw);
                g.drawString(arGen2[1], icol1+40, irw);
                g.drawString(arGen2[2], icol1+130, irw);
                g.drawString(arGen2[3], icol1+170, irw);
                g.drawString(arGen2[4], icol1+400, irw);
                g.drawString(arGen2[5], icol1+440, irw);
                irw += irwHt/2;
                g.drawLine(iMargLeft, irw, iWid - iMargRight, irw);

                irw += irwHt;
                g.drawString(arStd1[0], icol1, irw);
                g.drawString(arStd1[1], icol1+70, irw);
                irw += (irwHt + irwSpace);
                g.drawString(arStd2[0], icol1, irw);
                g.drawString(arStd2[1], icol1+70, irw);
                irw += irwHt;
                // Together with the previous line, this moves the baseline down only half a row,
                // where the separator is drawn.
                irw -= irwHt/2;
                g.drawLine(iMargLeft, irw, iWid - iMargRight, irw);

                irw += irwHt;
                g.drawString("PROCESS DATA:", 80, irw);
                irw += (irwHt + irwSpace);
                // Only the iarPDLen rows filled for this fluid are drawn; rows beyond it may hold
                // values from an earlier call.
                for (int i = 0; i < iarPDLen; i++) {
                    g.drawString(arPD[i][0], icol1, irw);
                    g.drawString(arPD[i][1], icol2, irw);
                    g.drawString(arPD[i][2], icol3, irw);
                    irw += (irwHt + irwSpace);
                }
                // After the loop, irw is already one full row below the last baseline, so backing
                // up half a row centers the separator in the gap.
                irw -= irwHt/2;
                g.drawLine(iMargLeft, irw, iWid - iMargRight, irw);

                irw += irwHt;
                g.drawString("PIPE DATA:", 80, irw);
                irw += (irwHt + irwSpace);
                for (int i = 0; i < arPipe.length; i++) {
                    g.drawString(arPipe[i][0], icol1, irw);
                    g.drawString(arPipe[i][1], icol2, irw);
                    g.drawString(arPipe[i][2], icol3, irw);
                    irw += (irwHt + irwSpace);
                }
                irw -= irwHt/2;
                g.drawLine(iMargLeft, irw, iWid - iMargRight, irw);

                irw += irwHt;
                g.drawString("ELEMENT DATA:", 80, irw);
                irw += (irwHt + irwSpace);
                for (int i = 0; i < iarFeLen; i++) {
                    g.drawString(arFe[i][0], icol1, irw);
                    g.drawString(arFe[i][1], icol2, irw);
                    g.drawString(arFe[i][2], icol3, irw);
                    irw += (irwHt + irwSpace);
                }
                irw -= irwHt/2;
                g.drawLine(iMargLeft, irw, iWid - iMargRight, irw);

                irw += irwHt;
                g.drawString("CALCULATION RESULTS:", 80, irw);
                irw += (irwHt + irwSpace);
                for (int i = 0; i < iarResultLen; i++) {
                    g.drawString(arResult[i][0], icol1, irw);
                    g.drawString(arResult[i][1], icol2, irw);
                    g.drawString(arResult[i][2], icol3, irw);
                    irw += (irwHt + irwSpace);
                }
                irw -= irwHt/2;
                g.drawLine(iMargLeft, irw, iWid - iMargRight, irw);

                // The uncertainty table, the error messages and the footer are drawn in 9-point
                // type.
                irwHt = GetRowHeight(g, "SansSerif", Font.PLAIN, 9);
                if (dat.ErrMsgTxt.isEmpty() && (dat.iFeType != gvar.FETP_RO)) {
                    irw += irwHt;
                    g.drawString("UNCERTAINTY:", 80, irw);
                    irw += (irwHt + irwSpace);
                    for (int i = 0; i < arUncer.length; i++) {
                        g.drawString(arUncer[i][0], icol1, irw);
                        g.drawString(arUncer[i][1], icol1+100, irw);
                        g.drawString(arUncer[i][2], icol1+140, irw);
                        g.drawString(arUncer[i][3], icol1+200, irw);
                        g.drawString(arUncer[i][4], icol1+300, irw);
                        g.drawString(arUncer[i][5], icol1+340, irw);
                        irw += (irwHt + irwSpace);
                    }
                }
                // The error heading is always printed, but message lines appear only when
                // ErrMsgTxt is not empty.
                irw += irwHt;
                g.drawString("ERROR MESSAGES:", icol1+20, irw);
                irw += (irwHt + irwSpace);
                if (!dat.ErrMsgTxt.isEmpty()) {
                    // Each newline-separated part of the message is printed on its own row at the
                    // label column.
                    String[] arStr = SplitTextArea(dat.ErrMsgTxt);
                    for (int i = 0; i < arStr.length; i++) {
                        g.drawString(arStr[i], icol1, irw);
                        irw += (irwHt + irwSpace);
                    }
                }

                // The footer is placed from the bottom edge rather than from irw. Its separator
                // sits one and a half rows above the bottom border, and the footer text is one row
                // lower.
                int irwBot = iHt - iMargBot - irwHt - irwHt/2;
                g.drawLine(iMargLeft, irwBot, iWid - iMargRight, irwBot);
                irwBot += irwHt;
                // The printing date is the time this page is drawn, separate from the date entered
                // in dat.DateTxt.
                Calendar cal = Calendar.getInstance();
                String date = cal.getTime().toString();
                g.drawString("Printing date: " + date, icol1, irwBot);
                g.drawString("Prep by: " + dat.PrepTxt + "               " + "Appr by: " + dat.ApprTxt, icol3, irwBot);
            } catch (Throwable exc) {}
        }
        // PAGE_EXISTS is returned for page 0 even when drawing stopped partway because of an
        // exception.
        return (PAGE_EXISTS);
    }

    /**
     * Sets the requested font on g as a side effect and returns that font's line height, which
     * callers use as the step between baselines.
     */
    private int GetRowHeight(Graphics g, String sStyle, int ifont, int ifontHt) {
        Font font = new Font(sStyle, ifont, ifontHt);
        g.setFont(font);
        FontMetrics metrics = g.getFontMetrics(font);
        return (metrics.getHeight());
    }

    /**
     * Splits on "\n" only, and trailing empty strings are dropped by String.split. If splitting
     * fails, a single empty line is returned instead.
     */
    private String[] SplitTextArea(String sIn) {
        String[] arStr;
        try {
            arStr = sIn.split("\n");
        }
        catch (Throwable exc) {
            arStr = new String[1];
            arStr[0] = "";
            return (arStr);
        }
        return (arStr);
    }

    /**
     * Stores dat for later print calls, then sets up and runs a one-page print job.
     */
    void PrintReport(cPrintVar dat, JFrame parent) {
        
        this.dat = dat;

        PrinterJob job = PrinterJob.getPrinterJob();
        PageFormat pf = new PageFormat();
      //Get paper size in printer points (72 pp per inch)
        Paper paper = new Paper();
        paper.setSize(612,792);  //8.5x11 inch paper
        // The imageable area covers the whole sheet, so all margins come from the offsets used in
        // print.
        paper.setImageableArea(0,0,612,792);
        pf.setOrientation(PageFormat.PORTRAIT);
        pf.setPaper(paper);
        // The Book ties this Printable to pf, so page 0 is always printed with this letter-size
        // portrait format.
        Book book = new Book();
        book.append(this, pf);
        job.setPageable(book);
        // If the user cancels the dialog, printDialog returns false and nothing is printed.
        boolean ok = job.printDialog();
        if (ok) {
            try {
                job.print();
            } catch (PrinterException ex) {
                // A failed job is reported in a message box owned by the parent frame, with the
                // exception text appended.
                cMsgBox.msg(parent, "The job did not successfully complete\n" + ex.toString());
            }
        }

    }


}
