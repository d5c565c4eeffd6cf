/*
 * Builds and runs the main Swing window of a flow-element bore sizing program. The constructor
 * lays out five stacked panels of inputs and results, registers this one object as the action,
 * item and key listener for the controls, and calls InitData so field visibility matches the
 * default selections. Selection changes pass through itemStateChanged into handlers that show,
 * hide or relabel fields and refill the standard, pipe size and schedule lists, and edits clear
 * the results and mark the data unsaved. CalcBoreDia gathers the visible inputs into the shared
 * cFeVar record through GetInputData, passes it to cCalcBore and writes the results back into
 * read-only fields. File commands save and restore the screen through cReadWrite arrays, printing
 * copies it into cPrintVar, and the example menus fill it with sample data, with the flags
 * bResultClr, bSaveDn and bReadFileEn coordinating clearing, save status and loading.
 */
package gardetro;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * A single instance is the listener for every control, so each event method tells controls apart
 * by comparing evt.getSource() by identity against the component fields below.
 */
class frmMain implements ItemListener, ActionListener, KeyListener {

    // declare all components in Main box
    private JMenuBar mnuBar;
    /**
     * The File and Print menus are disabled by InitData; Run, Help and Examples stay enabled.
     */
    private JMenu mnuFile, mnuPrint, mnuHelp, mnuRun, mnuExam;
    private JMenuItem mnuFileNew, mnuFileOpen, mnuFileSave, mnuFileSaveAs, mnuFileExit;
    private JMenuItem mnuPrintPrev;
    private JMenuItem mnuHelpContent, mnuHelpAbout;
    private JMenuItem mnuRunCalc;
    private JMenuItem mnuExamLiq, mnuExamGas, mnuExamStm;
    /**
     * Header fields (tag, service, plant and so on) are saved, loaded and printed but never read
     * by GetInputData, so typing in them changes only the save status.
     */
    private JLabel lblTag, lblService, lblPlant, lblProject, lblRev, lblDate, lblPrep, lblAppr;
    private JTextField txtTag, txtService, txtPlant, txtProject, txtRev, txtDate, txtPrep, txtAppr;
    private JLabel lblFeType, lblStd, lblSolve;
    /**
     * The selected index of cboFeType is the element type code compared with gvar FETP_ constants,
     * while cboStd holds standard name strings compared with equals; cboSolve has a single entry,
     * so fe.iSolve is always 0.
     */
    private JComboBox cboFeType, cboStd, cboSolve;
    private JLabel lblFluid, lblQmax, lblP, lblT, lblRO, lblN, lblK, lblZ;
    private JTextField txtFluid, txtQmax, txtQn, txtP, txtT, txtRO, txtN;
    /**
     * The selected index of each unit combo is copied into fe and into the saved file as a unit
     * code, so the order of the entry arrays built in the constructor must not change.
     */
    private JComboBox cboFluid, cboQUm, cboPUm, cboTUm, cboROUm, cboNUm;
    /**
     * chkGasFac can only be ticked while ShowGasFactor enables it; chkQnOvr turns txtQn from a
     * calculated output into an input.
     */
    private JCheckBox chkGasFac, chkQnOvr;
    private JLabel lblPb, lblTb, lblROb, lblSt, lblStUm, lblPv;
    private JTextField txtK, txtZ, txtPb, txtTb, txtROb, txtSt, txtPv;
    private JComboBox cboPbUm, cboTbUm, cboRObUm, cboPvUm;
    private JLabel lbldo, lblApe, lblApeUm, lblDP, lblDbh, lblDbhUm, lblVenPhi, lblVenPhiUm;
    private JComboBox cbodoUm, cboFeMatl, cboDPUm;
    /**
     * txtdo is a read-only output written by CalcBoreDia, and txtApe is filled by the calculation
     * unless chkFeMatl makes it an input.
     */
    private JTextField txtdo, txtApe, txtDP, txtDbh, txtFeMatl, txtVenPhi;
    private JCheckBox chkFeMatl;
    private JLabel lblAp, lblApUm, lblNps, lblDo, lblDoUm, lblSch, lblNpsUm;
    /**
     * txtDo is filled from the pipe table by UpdatePipeID and txtAp by the calculation, unless
     * chkPMatl makes both of them inputs.
     */
    private JTextField txtAp, txtDo, txtPMatl;
    private JComboBox cboNps, cboSch, cboPMatl;
    private JCheckBox chkPMatl;
    private JLabel lblB, lblC, lblY, lblRd, lblDPloss, lblDPlossUm;
    /**
     * Result fields are all read-only; ClearResults blanks them and CalcBoreDia or ReadTagData
     * fills them.
     */
    private JTextField txtB, txtC, txtY, txtRd, txtRdmax, txtDPloss;
    private JTextArea txtErrMsg;
    private JScrollPane scpErrMsg;
    private JLabel lblSq, lblDPn, lblDPnUm, lblEv;
    private JTextField txtSq, txtDPn, txtEv;
    /**
     * txtFName is the read-only status line that UpdateFileStatus rewrites after each change of
     * save state.
     */
    private JTextField txtFName;
    private JButton btnCalcBore, btnSq;
    // Other Variables
    private cFeVar fe = new cFeVar();
    /**
     * jfrm is the application window and is passed as owner to every dialog and message box; fe is
     * the record that GetInputData fills and cCalcBore completes, and its uncertainty values
     * persist between calculations.
     */
    private JFrame jfrm = new JFrame(gvar.APP_NAME + " version " + gvar.APP_VER + "   Flow Elements Calculation Software");
    /**
     * An empty sFileName means no file has been opened or saved yet, which UpdateFileStatus shows
     * as "new file"; sMsgSaveDn is the confirmation shown before Open discards unsaved data.
     */
    private String sFilePath, sFileName, sMsgSaveDn;
    /**
     * bResultClr is true once the results have been blanked, bSaveDn is true while the screen
     * matches the last save or load, bReadFileEn suppresses clearing while a file is loaded, and
     * bSaveAs tells WriteTagData whether Save As was chosen.
     */
    private boolean bResultClr, bSaveAs, bSaveDn, bReadFileEn;

    /**
     * Steps run in a fixed order: build the components, attach action and item listeners, run
     * InitData, attach the unit-combo listeners, attach key listeners, and only then show the
     * window.
     */
    frmMain() {
        // set main form properties
        jfrm.setSize(900, 744);
        // With close set to do nothing, the title-bar button only reaches windowClosing, which
        // calls CloseDG2flocal; its dispose then raises windowClosed, which ends the process.
        jfrm.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        jfrm.setResizable(true);
        // The minimum size equals the starting size, so the window can grow but never shrink below
        // the layout's designed size.
        jfrm.setMinimumSize(new Dimension(900, 744));
        // create and set Menu bar
        mnuFileNew = new JMenuItem("New");
        mnuFileOpen = new JMenuItem("Open");
        mnuFileSave = new JMenuItem("Save");
        mnuFileSaveAs = new JMenuItem("Save..As");
        mnuFileExit = new JMenuItem("Exit");
        mnuFile = new JMenu("File");
        mnuFile.add(mnuFileNew);
        mnuFile.add(mnuFileOpen);
        mnuFile.add(mnuFileSave);
        mnuFile.add(mnuFileSaveAs);
        mnuFile.addSeparator();
        mnuFile.add(mnuFileExit);
        mnuPrintPrev = new JMenuItem("Print Calculation Report");
        mnuPrint = new JMenu("Print");
        mnuPrint.addSeparator();
        mnuPrint.add(mnuPrintPrev);
        mnuHelpContent = new JMenuItem("Contents");
        mnuHelpAbout = new JMenuItem("About");
        mnuHelp = new JMenu("Help");
        mnuHelp.addSeparator();
        mnuHelp.add(mnuHelpContent);
        mnuHelp.add(mnuHelpAbout);
        mnuRunCalc = new JMenuItem("Calculate Bore Size");
        mnuRun = new JMenu("Run");
        mnuRun.addSeparator();
        mnuRun.add(mnuRunCalc);
        mnuExamLiq = new JMenuItem("Liquid");
        mnuExamGas = new JMenuItem("Gas");
        mnuExamStm = new JMenuItem("Steam");
        mnuExam = new JMenu("Examples");
        mnuExam.addSeparator();
        mnuExam.add(mnuExamLiq);
        mnuExam.add(mnuExamGas);
        mnuExam.add(mnuExamStm);
        //add menus into main menu list
        mnuBar = new JMenuBar();
        mnuBar.add(mnuFile);
        mnuBar.add(mnuPrint);
        mnuBar.add(mnuRun);
        mnuBar.add(mnuHelp);
        mnuBar.add(mnuExam);
        jfrm.setJMenuBar(mnuBar);
        //create all labels, and assign entries into combo box
        String sDegF = Character.toString('\u00b0') + "F";
        String sDegC = Character.toString('\u00b0') + "C";
        // The list index is used as the element type code, gvar's FETP_ values.
        String[] asFeType = {"Square Edge Orifice - Flanged Taps",    //0
            "Square Edge Orifice - Corner Taps",    //1
            "Square Edge Orifice - D & D/2 (Raduis) Taps",    //2
            "Nozzles - ISO Long Raduis",        //3
            "Nozzles - ASME Long Raduis",        //4
            "Nozzles - ISA 1932",                //5
            "Venturi Tube - As-Cast Convergent Section",    //6
            "Venturi Tube - Machine Convergent Section",    //7
            "Venturi Tube - Rough-Welded Convergent Section",    //8
            "Venturi - Nozzles",                  //9
            "Honed Small Bore Orifice - Flanged Taps",    //10
            "Honed Small Bore Orifice - Corner Taps",     //11
            "Restriction Orifice - Square-edged Orifice"       //12
        };
        // gvar's standard names, which FlowElementChanged, StandardChanged, ShowGasFactor and
        // ShowH2OInSteam compare against.
        String[] asStd = {gvar.STD_ISO5167_03, gvar.STD_ISO5167_91,
            gvar.STD_ASME_MFC3M_04, gvar.STD_ASME_MFC14M_03, gvar.STD_GENERAL, gvar.STD_AGA3_90
        };
        String[] asFluid = {"Liquid", "Gas/Vapor", "Steam"};
        // Flow Units combo box entries; make sure it is updated on cFeLib Flow codes
        String[] asQUm = {"lb/sec", "lb/min", "lb/hr", "lb/day", "short ton/hr",
            "short ton/day", "USGPM", "USGPH", "USGPD", "USBPD", "CFM", "CFH", "CFD",
            "SUSBPD", "SCFM", "SCFH", "SCFD", "kg/sec", "kg/min", "kg/hr", "kg/day",
            "m3/min", "m3/hr", "m3/day", "Nm3/min", "Nm3/hr", "Nm3/day"
        };
        // One pressure list feeds cboPUm, cboPvUm and cboPbUm, so all three store indexes into
        // this same ordering; the "-a" and "-g" entries are absolute and gauge forms of each unit.
        String[] asPUm = {"psi-a", "psi-g", "Bar-a", "Bar-g", "kPa-a", "kPa-g", "kg/cm2-a", "kg/cm2-g"};
        // The temperature list is shared by cboTUm and cboTbUm, and the density list by cboROUm
        // and cboRObUm, so paired combos use the same index codes.
        String[] asTUm = {"deg F", "deg R", "deg C", "deg K"};
        String[] asROUm = {"lb/ft3", "lb/in3", "kg/m3", "g/cm3"};
        String[] asNUm = {"cP", "Pa.sec", "mPa.sec", "gm/cm.sec"};
        // DP Units combo box entries; make sure it is updated on cFeLib DP code
        String[] asDPUm = {"in-H2O @ 60" + sDegF,//0
            "in-H2O @ 68" + sDegF,//1
            "psi @ 60" + sDegF,//2
            "psi @ 68" + sDegF,//3
            "mbar @ 15" + sDegC, //4
            "mbar @ 20" + sDegC,//5
            "bar @ 15" + sDegC,//6
            "bar @ 20" + sDegC,//7
            "kPa @ 15" + sDegC,//8
            "kPa @ 20" + sDegC,//9
            "kg/cm2 @ 15" + sDegC,//10
            "kg/cm2 @ 20" + sDegC//11
        };
        // Bore Dia Units combo box entries; make sure updated on cFeLib Unit code
        String[] asBoreUm = {"in", "mm"};
        // FE Matl combo box entries; make sure updated on cFeLib Matl code
        String[] asFeMatl = {"Carbon Steel", "SS 301", "SS 304", "SS 310",
            "SS 316", "SS 330", "SS 347", "Hastelloy B", "Hastelloy C",
            "Inconel X", "Stellite 25", "K-Monel", "Nickel", "Titanium", "Tantalum"
        };
        // Pipe Matl combo box entries
        String[] asPMatl = {"Carbon Steel", "Stainless Steel"};
        //set size of each input boxes
        Dimension txtshort = new Dimension(100, 20);
        Dimension txtmed = new Dimension(150, 20);
        Dimension txtxlong = new Dimension(300, 20);
        // Insets of 2 pixels left and right and 1 below keep neighbouring header cells from
        // touching.
        Insets inset2 = new Insets(0, 2, 1, 2);
        int ifillHor = GridBagConstraints.HORIZONTAL;
        int ianchorW = GridBagConstraints.WEST;
        //main form
        //create panel on window for all GUI, a vertical box-layout
        JPanel pmain = new JPanel();
        pmain.setLayout(new BoxLayout(pmain, BoxLayout.Y_AXIS));
        //Panel 1: project data panel, grid bag layout
        JPanel pnl1 = new JPanel();
        pnl1.setBorder(new TitledBorder(new EtchedBorder(), "General Information"));
        pnl1.setLayout(new GridBagLayout());
        // One constraints object is reused for every header cell; MakeBC overwrites all the fields
        // it uses, and GridBagLayout stores its own copy at each add, so changing bc later does
        // not move cells already added.
        GridBagConstraints bc = new GridBagConstraints();
        //Tag No.
        lblTag = new JLabel("Tag No.", JLabel.LEFT);
        lblProject = new JLabel("Project No", JLabel.LEFT);
        // Header cells are placed with labels in even columns and fields in odd ones across two
        // rows; for example, Tag No. has its label at (0,0) and field at (1,0), and Project No
        // sits directly below at (0,1) and (1,1).
        bc = MakeBC(bc, inset2, 0, 0, 1, 1, ifillHor, ianchorW);
        pnl1.add(lblTag, bc);
        bc = MakeBC(bc, inset2, 0, 1, 1, 1, ifillHor, ianchorW);
        pnl1.add(lblProject, bc);
        txtTag = new JTextField();
        txtTag.setPreferredSize(txtmed);
        txtProject = new JTextField();
        txtProject.setPreferredSize(txtmed);
        bc = MakeBC(bc, inset2, 1, 0, 1, 1, ifillHor, ianchorW);
        pnl1.add(txtTag, bc);
        bc = MakeBC(bc, inset2, 1, 1, 1, 1, ifillHor, ianchorW);
        pnl1.add(txtProject, bc);
        //Plant and Service
        lblService = new JLabel(" Service", JLabel.LEFT);
        lblPlant = new JLabel(" Plant", JLabel.LEFT);
        bc = MakeBC(bc, inset2, 2, 0, 1, 1, ifillHor, ianchorW);
        pnl1.add(lblService, bc);
        bc = MakeBC(bc, inset2, 2, 1, 1, 1, ifillHor, ianchorW);
        pnl1.add(lblPlant, bc);
        txtService = new JTextField();
        txtService.setPreferredSize(txtxlong);
        txtPlant = new JTextField();
        txtPlant.setPreferredSize(txtxlong);
        bc = MakeBC(bc, inset2, 3, 0, 1, 1, ifillHor, ianchorW);
        pnl1.add(txtService, bc);
        bc = MakeBC(bc, inset2, 3, 1, 1, 1, ifillHor, ianchorW);
        pnl1.add(txtPlant, bc);
        //Prep and Appr
        lblPrep = new JLabel(" By", JLabel.LEFT);
        lblAppr = new JLabel(" Appr.", JLabel.LEFT);
        bc = MakeBC(bc, inset2, 4, 0, 1, 1, ifillHor, ianchorW);
        pnl1.add(lblPrep, bc);
        bc = MakeBC(bc, inset2, 4, 1, 1, 1, ifillHor, ianchorW);
        pnl1.add(lblAppr, bc);
        txtPrep = new JTextField();
        txtPrep.setPreferredSize(txtshort);
        txtAppr = new JTextField();
        txtAppr.setPreferredSize(txtshort);
        bc = MakeBC(bc, inset2, 5, 0, 1, 1, ifillHor, ianchorW);
        pnl1.add(txtPrep, bc);
        bc = MakeBC(bc, inset2, 5, 1, 1, 1, ifillHor, ianchorW);
        pnl1.add(txtAppr, bc);
        //Rev and Date
        lblRev = new JLabel(" Rev", JLabel.LEFT);
        lblDate = new JLabel(" Date", JLabel.LEFT);
        bc = MakeBC(bc, inset2, 6, 0, 1, 1, ifillHor, ianchorW);
        pnl1.add(lblRev, bc);
        bc = MakeBC(bc, inset2, 6, 1, 1, 1, ifillHor, ianchorW);
        pnl1.add(lblDate, bc);
        txtRev = new JTextField();
        txtRev.setPreferredSize(txtshort);
        txtDate = new JTextField();
        txtDate.setPreferredSize(txtshort);
        bc = MakeBC(bc, inset2, 7, 0, 1, 1, ifillHor, ianchorW);
        pnl1.add(txtRev, bc);
        bc = MakeBC(bc, inset2, 7, 1, 1, 1, ifillHor, ianchorW);
        pnl1.add(txtDate, bc);
        //panel 2: FE attribute
        JPanel pnl2 = new JPanel();
        pnl2.setLayout(new BoxLayout(pnl2, BoxLayout.X_AXIS));
        pnl2.setBorder(new TitledBorder(new EtchedBorder(), "Element and Standard"));
        lblFeType = new JLabel("Type", JLabel.RIGHT);
        cboFeType = new JComboBox(asFeType);
        pnl2.add(lblFeType);
        pnl2.add(cboFeType);
        lblStd = new JLabel("  Standard", JLabel.RIGHT);
        cboStd = new JComboBox(asStd);
        pnl2.add(lblStd);
        pnl2.add(cboStd);
        chkGasFac = new JCheckBox("Gas Fac. Equation");
        chkGasFac.setToolTipText("Gas Factor Equation, available w/ AGA 3-1990 on gas service");
        // The gas factor box starts disabled; ShowGasFactor enables it only for gas service under
        // gvar.STD_AGA3_90 when the element is not a restriction orifice.
        chkGasFac.setEnabled(false);
        pnl2.add(chkGasFac);
        lblSolve = new JLabel("  Solve", JLabel.RIGHT);
        cboSolve = new JComboBox();
        // Only one solve mode exists, so GetInputData always stores index 0 in fe.iSolve.
        cboSolve.addItem("Exact Bore");
        pnl2.add(lblSolve);
        pnl2.add(cboSolve);
        //panel 3: Process data
        JPanel pnl3 = new JPanel();
        pnl3.setLayout(new GridLayout(1, 2));
        pnl3.setBorder(new TitledBorder(new EtchedBorder(), "Process Data"));
        //process data, units and additional data
        JPanel pnl3a = new JPanel();
        // GridLayout fills cells in add order, so each row is three adds (label, field, unit or
        // blank JLabel) and the blank labels keep later rows in the right columns.
        pnl3a.setLayout(new GridLayout(7, 3, 0, 0));
        //Fluid name and state
        lblFluid = new JLabel("Fluid Name/State ", JLabel.RIGHT);
        txtFluid = new JTextField(15);
        cboFluid = new JComboBox(asFluid);
        pnl3a.add(lblFluid);
        pnl3a.add(txtFluid);
        pnl3a.add(cboFluid);
        //Flow Rate and its unit
        lblQmax = new JLabel("Max. Fow Rate ", JLabel.RIGHT);
        txtQmax = new JTextField(15);
        cboQUm = new JComboBox(asQUm);
        pnl3a.add(lblQmax);
        pnl3a.add(txtQmax);
        pnl3a.add(cboQUm);
        //normal flow rate override
        chkQnOvr = new JCheckBox("Nor. Flow   Ovrd");
        // Placing the check box text before the box makes it line up with the right-aligned labels
        // in the same column.
        chkQnOvr.setHorizontalTextPosition(SwingConstants.LEADING);
        txtQn = new JTextField(15);
        pnl3a.add(chkQnOvr);
        pnl3a.add(txtQn);
        pnl3a.add(new JLabel());
        // operating pressure, temperature and density
        lblP = new JLabel("Operating Pressure ", JLabel.RIGHT);
        txtP = new JTextField(15);
        cboPUm = new JComboBox(asPUm);
        pnl3a.add(lblP);
        pnl3a.add(txtP);
        pnl3a.add(cboPUm);
        lblT = new JLabel("Operating Temp. ", JLabel.RIGHT);
        txtT = new JTextField(15);
        cboTUm = new JComboBox(asTUm);
        pnl3a.add(lblT);
        pnl3a.add(txtT);
        pnl3a.add(cboTUm);
        lblRO = new JLabel("Operating Density ", JLabel.RIGHT);
        txtRO = new JTextField(15);
        cboROUm = new JComboBox(asROUm);
        pnl3a.add(lblRO);
        pnl3a.add(txtRO);
        pnl3a.add(cboROUm);
        // operating viscosity
        lblN = new JLabel("Operating Viscosity ", JLabel.RIGHT);
        txtN = new JTextField(15);
        cboNUm = new JComboBox(asNUm);
        pnl3a.add(lblN);
        pnl3a.add(txtN);
        pnl3a.add(cboNUm);
        pnl3.add(pnl3a);
        //additional inputs
        JPanel pnl3b = new JPanel();
        pnl3b.setLayout(new GridLayout(7, 3, 0, 0));
        //Vapor Pressure
        lblPv = new JLabel("Vapor Pressure ", JLabel.RIGHT);
        // These starting texts are the same values LoadNewFile writes back, so a new file begins
        // from the defaults shown at startup.
        txtPv = new JTextField("14.7", 15);
        cboPvUm = new JComboBox(asPUm);
        pnl3b.add(lblPv);
        pnl3b.add(txtPv);
        pnl3b.add(cboPvUm);
        //Compressibility for gas
        lblZ = new JLabel("Compressibility ", JLabel.RIGHT);
        txtZ = new JTextField("1", 15);
        pnl3b.add(lblZ);
        pnl3b.add(txtZ);
        pnl3b.add(new JLabel());
        //Isen Exponent for gas
        lblK = new JLabel("Isen. Exp. (Cp/Cv) ", JLabel.RIGHT);
        txtK = new JTextField("1.3", 15);
        pnl3b.add(lblK);
        pnl3b.add(txtK);
        pnl3b.add(new JLabel());
        //% Water in steam
        lblSt = new JLabel("Water in Steam ", JLabel.RIGHT);
        txtSt = new JTextField("0", 15);
        lblStUm = new JLabel(" % wt", JLabel.LEFT);
        pnl3b.add(lblSt);
        pnl3b.add(txtSt);
        pnl3b.add(lblStUm);
        //Base Pressure
        lblPb = new JLabel("Base Pressure ", JLabel.RIGHT);
        txtPb = new JTextField("14.69595", 15);
        cboPbUm = new JComboBox(asPUm);
        pnl3b.add(lblPb);
        pnl3b.add(txtPb);
        pnl3b.add(cboPbUm);
        //Base Temperature
        lblTb = new JLabel("Base Temp. ", JLabel.RIGHT);
        txtTb = new JTextField("60", 15);
        cboTbUm = new JComboBox(asTUm);
        pnl3b.add(lblTb);
        pnl3b.add(txtTb);
        pnl3b.add(cboTbUm);
        //Base Density
        lblROb = new JLabel("Base Density ", JLabel.RIGHT);
        txtROb = new JTextField("0.02", 15);
        cboRObUm = new JComboBox(asROUm);
        pnl3b.add(lblROb);
        pnl3b.add(txtROb);
        pnl3b.add(cboRObUm);
        pnl3.add(pnl3b);
        //Panel 4:
        //Element Data
        JPanel pnl4 = new JPanel();
        pnl4.setLayout(new GridLayout(1, 2));
        JPanel pnl4a = new JPanel();
        pnl4a.setLayout(new GridLayout(6, 3, 0, 0));
        pnl4a.setBorder(new TitledBorder(new EtchedBorder(), "Element Data"));
        //Bore Size
        lbldo = new JLabel("Bore Size@Temp. Ref.", JLabel.RIGHT);
        txtdo = new JTextField(15);
        // Bore size is the calculated result, so it is never typed; CalcBoreDia formats it with
        // four decimals in inches or two in millimetres.
        txtdo.setEditable(false);
        cbodoUm = new JComboBox(asBoreUm);
        pnl4a.add(lbldo);
        pnl4a.add(txtdo);
        pnl4a.add(cbodoUm);
        //Transmitter Range
        lblDP = new JLabel("Transmitter DP Range ", JLabel.RIGHT);
        txtDP = new JTextField("100", 15);
        cboDPUm = new JComboBox(asDPUm);
        pnl4a.add(lblDP);
        pnl4a.add(txtDP);
        pnl4a.add(cboDPUm);
        //element material
        chkFeMatl = new JCheckBox("Material   Ovrd");
        // When ticked, FeMatlOveride swaps the material combo for the free-text field and makes
        // the expansion coefficient an input.
        chkFeMatl.setHorizontalTextPosition(SwingConstants.LEADING);
        cboFeMatl = new JComboBox(asFeMatl);
        txtFeMatl = new JTextField(20);
        pnl4a.add(chkFeMatl);
        pnl4a.add(cboFeMatl);
        pnl4a.add(txtFeMatl);
        //Coeff.expan.
        lblApe = new JLabel("Linear Expan. Coeff. ", JLabel.RIGHT);
        txtApe = new JTextField(15);
        lblApeUm = new JLabel(" in/in-degF", JLabel.LEFT);
        pnl4a.add(lblApe);
        pnl4a.add(txtApe);
        pnl4a.add(lblApeUm);
        //Vent/Drain Hole
        lblDbh = new JLabel("Drain/Vent Hole ", JLabel.RIGHT);
        txtDbh = new JTextField("0", 15);
        lblDbhUm = new JLabel(" in", JLabel.LEFT);
        pnl4a.add(lblDbh);
        pnl4a.add(txtDbh);
        pnl4a.add(lblDbhUm);
        //Divergent Angle
        lblVenPhi = new JLabel("Divergent Angle ", JLabel.RIGHT);
        txtVenPhi = new JTextField("15", 15);
        lblVenPhiUm = new JLabel(" deg", JLabel.LEFT);
        pnl4a.add(lblVenPhi);
        pnl4a.add(txtVenPhi);
        pnl4a.add(lblVenPhiUm);
        pnl4.add(pnl4a);
        //Pipe Data
        JPanel pnl4b = new JPanel();
        pnl4b.setLayout(new GridLayout(6, 3, 0, 0));
        pnl4b.setBorder(new TitledBorder(new EtchedBorder(), "Pipe Data"));
        //Pipe Material
        chkPMatl = new JCheckBox("Material   Ovrd");
        chkPMatl.setHorizontalTextPosition(SwingConstants.LEADING);
        cboPMatl = new JComboBox(asPMatl);
        txtPMatl = new JTextField(20);
        pnl4b.add(chkPMatl);
        pnl4b.add(cboPMatl);
        pnl4b.add(txtPMatl);
        //Pipe NPS
        lblNps = new JLabel("Size ", JLabel.RIGHT);
        cboNps = new JComboBox();
        // The single NPS and schedule entries are placeholders; InitData's call to FeUnitChanged
        // refills both lists from cPipeData before the window is shown.
        cboNps.addItem("2");
        lblNpsUm = new JLabel(" in");
        pnl4b.add(lblNps);
        pnl4b.add(cboNps);
        pnl4b.add(lblNpsUm);
        //sch
        lblSch = new JLabel("Schedule ", JLabel.RIGHT);
        cboSch = new JComboBox();
        cboSch.addItem("40");
        pnl4b.add(lblSch);
        pnl4b.add(cboSch);
        pnl4b.add(new JLabel());
        //Pipe ID
        lblDo = new JLabel("Internal Dia. ", JLabel.RIGHT);
        txtDo = new JTextField(15);
        // Internal diameter comes from the pipe table until PipeMatlOveride makes it editable.
        txtDo.setEditable(false);
        lblDoUm = new JLabel(" in", JLabel.LEFT);
        pnl4b.add(lblDo);
        pnl4b.add(txtDo);
        pnl4b.add(lblDoUm);
        //Coeff.expan.
        lblAp = new JLabel("Linear Expan. Coeff. ", JLabel.RIGHT);
        txtAp = new JTextField(15);
        txtAp.setEditable(false);
        lblApUm = new JLabel(" in/in-degF", JLabel.LEFT);
        pnl4b.add(lblAp);
        pnl4b.add(txtAp);
        pnl4b.add(lblApUm);
        // Three empty labels fill a sixth row so this grid has the same six rows as the Element
        // Data grid beside it.
        pnl4b.add(new JLabel());
        pnl4b.add(new JLabel());
        pnl4b.add(new JLabel());
        pnl4.add(pnl4b);
        //Panel 5: 
        //Calculation Results: 
        JPanel pnl5 = new JPanel();
        pnl5.setLayout(new GridLayout(1, 2));
        JPanel pnl5a = new JPanel();
        pnl5a.setLayout(new GridLayout(7, 3, 0, 0));
        pnl5a.setBorder(new TitledBorder(new EtchedBorder(), "Calculation Results"));
        //Beta
        lblB = new JLabel("Beta Ratio (d/D) ", JLabel.RIGHT);
        txtB = new JTextField(15);
        txtB.setEditable(false);
        pnl5a.add(lblB);
        pnl5a.add(txtB);
        pnl5a.add(new JLabel());
        //Coeff C
        lblC = new JLabel("Discharge Coeff. ", JLabel.RIGHT);
        txtC = new JTextField(15);
        txtC.setEditable(false);
        pnl5a.add(lblC);
        pnl5a.add(txtC);
        pnl5a.add(new JLabel());
        //Y
        lblY = new JLabel("Gas Expan. Factor ", JLabel.RIGHT);
        txtY = new JTextField(15);
        txtY.setEditable(false);
        pnl5a.add(lblY);
        pnl5a.add(txtY);
        pnl5a.add(new JLabel());
        //Rd
        lblRd = new JLabel("Pipe Reynold Nor/Max ", JLabel.RIGHT);
        txtRd = new JTextField(15);
        txtRd.setEditable(false);
        // The second Reynolds field holds the value at maximum flow and is hidden for restriction
        // orifices, where only one flow rate exists.
        txtRdmax = new JTextField(15);
        txtRdmax.setEditable(false);
        pnl5a.add(lblRd);
        pnl5a.add(txtRd);
        pnl5a.add(txtRdmax);
        //DPn
        lblDPn = new JLabel("DP @ Nor. Flow Rate ", JLabel.RIGHT);
        txtDPn = new JTextField(15);
        txtDPn.setEditable(false);
        lblDPnUm = new JLabel(" in-H2O", JLabel.LEFT);
        pnl5a.add(lblDPn);
        pnl5a.add(txtDPn);
        pnl5a.add(lblDPnUm);
        //DP loss
        lblDPloss = new JLabel("Press. Loss@Nor Flow ", JLabel.RIGHT);
        txtDPloss = new JTextField(15);
        txtDPloss.setEditable(false);
        lblDPlossUm = new JLabel(" in-H2O", JLabel.LEFT);
        pnl5a.add(lblDPloss);
        pnl5a.add(txtDPloss);
        pnl5a.add(lblDPlossUm);
        //lblEv
        lblEv = new JLabel("Velocity Approach Fac. ", JLabel.RIGHT);
        txtEv = new JTextField(15);
        txtEv.setEditable(false);
        pnl5a.add(lblEv);
        pnl5a.add(txtEv);
        pnl5a.add(new JLabel());
        pnl5.add(pnl5a);
        //panel 5b
        JPanel pnl5b = new JPanel();
        pnl5b.setLayout(new BoxLayout(pnl5b, BoxLayout.Y_AXIS));
        //panel 5b1
        JPanel pnl5b1 = new JPanel();
        pnl5b1.setLayout(new BoxLayout(pnl5b1, BoxLayout.X_AXIS));
        pnl5b1.setBorder(new TitledBorder(new EtchedBorder(), "Uncertainty Data"));
        //Uncertainty
        lblSq = new JLabel("Uncertainty in Flow Rate (%) " + Character.toString('\u00b1'), JLabel.RIGHT);
        txtSq = new JTextField(15);
        // Uncertainty is an output shown only after a calculation without error messages; btnSq
        // opens the dialog where its inputs are edited.
        txtSq.setEditable(false);
        btnSq = new JButton("Details...");
        pnl5b1.add(lblSq);
        pnl5b1.add(txtSq);
        pnl5b1.add(btnSq);
        pnl5b.add(pnl5b1);
        //panel 5b2, error msg
        JPanel pnl5b2 = new JPanel();
        pnl5b2.setLayout(new BoxLayout(pnl5b2, BoxLayout.X_AXIS));
        pnl5b2.setBorder(new TitledBorder(new EtchedBorder(), "Error Messages and Warnings"));
        // After each calculation this area receives fe.sbErrMsg; lines wrap at word boundaries and
        // the scroll pane holds longer text.
        txtErrMsg = new JTextArea();
        txtErrMsg.setColumns(25);
        txtErrMsg.setRows(4);
        txtErrMsg.setEditable(false);
        txtErrMsg.setText("");
        txtErrMsg.setForeground(Color.RED);
        txtErrMsg.setLineWrap(true);
        txtErrMsg.setWrapStyleWord(true);
        scpErrMsg = new JScrollPane();
        scpErrMsg.setViewportView(txtErrMsg);
        pnl5b2.add(scpErrMsg);
        pnl5b.add(pnl5b2);
        //panel 5b3 with file name and button
        JPanel pnl5b3 = new JPanel();
        pnl5b3.setLayout(new BoxLayout(pnl5b3, BoxLayout.X_AXIS));
        // txtFName is overwritten by InitData and UpdateFileStatus, so the "File Name:" text only
        // exists between construction and InitData.
        txtFName = new JTextField("File Name:", 50);
        txtFName.setEditable(false);
        pnl5b3.add(txtFName);
        //button1
        btnCalcBore = new JButton("Calculate Bore");
        pnl5b3.add(btnCalcBore);
        pnl5b.add(pnl5b3);
        pnl5.add(pnl5b);
        //Create finally the main panel
        pmain.add(pnl1);
        pmain.add(pnl2);
        pmain.add(pnl3);
        pmain.add(pnl4);
        pmain.add(pnl5);
        //Add main panel to content pane
        jfrm.getContentPane().add(pmain, BorderLayout.NORTH);
        //Create event handlers
        //add handler events
        jfrm.addWindowListener(new WindowAdapter() {
            // windowClosing runs for the title-bar close button because the default close
            // operation does nothing; windowClosed follows the dispose inside CloseDG2flocal.
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }

            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }
        });
        //action listeners
        mnuRunCalc.addActionListener(this);
        mnuHelpAbout.addActionListener(this);
        mnuHelpContent.addActionListener(this);
        mnuExamLiq.addActionListener(this);
        mnuExamGas.addActionListener(this);
        mnuExamStm.addActionListener(this);
        btnSq.addActionListener(this);
        btnCalcBore.addActionListener(this);
        mnuFileNew.addActionListener(this);
        mnuFileOpen.addActionListener(this);
        mnuFileSave.addActionListener(this);
        mnuFileSaveAs.addActionListener(this);
        mnuFileExit.addActionListener(this);
        mnuPrintPrev.addActionListener(this);
        //ItemStateChanged listener
        //crucial to enable item changed event
        cboFeType.addItemListener(this);
        // cboStd, cboNps and cboSch are not attached here; FlowElementChanged, UpdatePipeNpsList
        // and UpdatePipeSchList attach them each time they finish refilling those lists.
        chkGasFac.addItemListener(this);
        cboFluid.addItemListener(this);
        cboQUm.addItemListener(this);
        chkQnOvr.addItemListener(this);
        cbodoUm.addItemListener(this);
        cboDPUm.addItemListener(this);
        cboFeMatl.addItemListener(this);
        chkFeMatl.addItemListener(this);
        cboPMatl.addItemListener(this);
        chkPMatl.addItemListener(this);
        //initialize all fields
        InitData();
        //if the order in InitData changes, check here
        //unit switches added after initialization
        cboPUm.addItemListener(this);
        // Attaching these after InitData keeps its cboPUm.setSelectedIndex(1) from passing through
        // itemStateChanged; itemStateChanged has no branch for these combos, so later changes to
        // them only clear results and mark the data unsaved.
        cboTUm.addItemListener(this);
        cboROUm.addItemListener(this);
        cboNUm.addItemListener(this);
        cboPvUm.addItemListener(this);
        cboPbUm.addItemListener(this);
        cboTbUm.addItemListener(this);
        cboRObUm.addItemListener(this);
        //keystroke listener
        txtTag.addKeyListener(this);
        txtService.addKeyListener(this);
        txtPlant.addKeyListener(this);
        txtProject.addKeyListener(this);
        txtRev.addKeyListener(this);
        txtDate.addKeyListener(this);
        txtPrep.addKeyListener(this);
        txtAppr.addKeyListener(this);
        txtFluid.addKeyListener(this);
        txtQmax.addKeyListener(this);
        txtQn.addKeyListener(this);
        txtP.addKeyListener(this);
        txtT.addKeyListener(this);
        txtRO.addKeyListener(this);
        txtN.addKeyListener(this);
        txtPv.addKeyListener(this);
        txtZ.addKeyListener(this);
        txtK.addKeyListener(this);
        txtSt.addKeyListener(this);
        txtPb.addKeyListener(this);
        txtTb.addKeyListener(this);
        txtROb.addKeyListener(this);
        txtdo.addKeyListener(this);
        txtDP.addKeyListener(this);
        txtFeMatl.addKeyListener(this);
        txtApe.addKeyListener(this);
        txtDbh.addKeyListener(this);
        txtVenPhi.addKeyListener(this);
        txtPMatl.addKeyListener(this);
        txtDo.addKeyListener(this);
        txtAp.addKeyListener(this);
        //set main form visibility: true
        jfrm.setVisible(true);
    }

    /**
     * Writes the given grid position, span, fill, anchor and insets into gbc and returns the same
     * object; the weights are fixed at 1.0 across and 0.5 down, so every header cell shares spare
     * space equally.
     */
    private GridBagConstraints MakeBC(GridBagConstraints gbc,
            Insets inset, int gx, int gy, int gw, int gh,
            int ifill, int ianchor) {
        double wx = 1.0, wy = 0.5;
        gbc.gridx = gx;
        gbc.gridy = gy;
        gbc.gridwidth = gw;
        gbc.gridheight = gh;
        gbc.weightx = wx;
        gbc.weighty = wy;
        gbc.fill = ifill;
        gbc.anchor = ianchor;
        gbc.insets = inset;
        return gbc;
    }

    /**
     * Resets flags and file names, runs each layout handler once so visibility and labels match
     * the default selections, then sets tooltips, default units and default uncertainties.
     */
    private void InitData() {
        mnuFile.setEnabled(false);
        mnuPrint.setEnabled(false);
        // set on-off switches
        bReadFileEn = false;
        bResultClr = false;
        // The file name must be a non-null string before any selection change below, because the
        // listener path ends in UpdateFileStatus, which calls sFileName.isEmpty().
        sFilePath = "";
        sFileName = "";
        bSaveAs = false;
        bSaveDn = true;
        sMsgSaveDn = "File NOT save, all new data will be Lost !\nDo you want to continue and override new data?";
        // FlowElementChanged goes first because it fills cboStd, and FluidStateChanged's calls to
        // ShowH2OInSteam and ShowGasFactor read cboStd's selected item.
        FlowElementChanged();
        FluidStateChanged();
        FlowUnitChanged();
        NorFlowOverride();
        DPUnitChanged();
        FeMatlOveride();
        PipeMatlOveride();
        FeUnitChanged();
        // set tooltips
        txtVenPhi.setToolTipText("Divergent Angle suggested values: 7 to 15 deg");
        txtK.setToolTipText("Cp/Cv suggested values: 1 to 3");
        txtSt.setToolTipText("Water in Steam suggested values: 0 to 50");
        txtDbh.setToolTipText("Vent/Drain Hole suggested values: 2.38mm(3/32in) to 12.7mm(1/2in)");
        //set default values
        cboQUm.setSelectedIndex(2);		//lb/hr
        cboPUm.setSelectedIndex(1);		//psi-g
        // cboQUm and cboFeMatl already have item listeners, so their changes here pass through
        // itemStateChanged, which clears results and sets bSaveDn false; cboPUm's listener is only
        // attached after InitData returns.
        cboFeMatl.setSelectedIndex(4);	//"SS 316"
        //default uncertainties
        fe.Spe = gvar.SPE_DFLT;
        fe.Sp = gvar.SP_DFLT;
        fe.Sro = gvar.SRO_DFLT;
        fe.Sdp = gvar.SDP_DFLT;
        // Restores the saved state that the item events above reset to false.
        bSaveDn = true;
        txtFName.setText("File name: empty");
    }

    private void CloseDG2flocal() {
        if (!bSaveDn) {
        }
        // Disposing the frame raises windowClosed, whose handler ends the process, so this is the
        // single exit path for both the Exit menu and the close button.
        jfrm.dispose();		//dispose close all resources
    }

    private void formWindowClosing(WindowEvent evt) {
        CloseDG2flocal();
    }

    private void formWindowClosed(WindowEvent evt) {
        // Runs only after the frame has been disposed by CloseDG2flocal.
        System.exit(0);
    }

    private void ShowAboutBox() {
        // The frame is passed as owner so the dialog is tied to the main window.
        new frmAbout(jfrm);
    }

    private void ShowContentBox() {
        new frmContent(jfrm);
    }

    /**
     * Passes the calculated uncertainties Sq, Sc and Sy for display along with the editable Spe,
     * Sp, Sro and Sdp, then reads the four editable values back into fe right after the dialog
     * object is built.
     */
    private void btnShowUncertainty() {
        frmUncer dlg = new frmUncer(fe.Sq, fe.Sc, fe.Sy,
                fe.Spe, fe.Sp, fe.Sro, fe.Sdp, jfrm);
        fe.Spe = dlg.getSpe();
        fe.Sp = dlg.getSp();
        fe.Sro = dlg.getSro();
        fe.Sdp = dlg.getSdp();
        // Results are cleared only when the dialog reports a change, because the shown uncertainty
        // depends on the four values.
        if (dlg.getUncerChanged()) {
            ClearResults();
        }
    }

    /**
     * Validates inputs, runs cCalcBore on the shared fe record and writes formatted results into
     * the read-only fields, marking the data unsaved when the beta text changes.
     */
    private void CalcBoreDia() {
        String sBetaOld, sPrec;
        // Precision follows the bore unit: a bore of 12.34567 shows as "12.3457" in inches and as
        // "12.35" in millimetres.
        if (cbodoUm.getSelectedIndex() == gvar.BOREUM_IN) {
            sPrec = "%.4f";
        } else {
            sPrec = "%.2f";
        }
        // The old beta text is captured before ClearResults blanks txtB, so it can be compared
        // with the new result at the end.
        sBetaOld = txtB.getText().toString();
        // Setting bResultClr false forces ClearResults to blank the fields even when already
        // cleared, and setting it false again afterwards lets the next edit clear these new
        // results.
        bResultClr = false;
        ClearResults();		//executes if new calculation
        bResultClr = false;
        //Validate all inputs, return if there is error
        if (GetInputData()) {
            return;
        }
        //Calculate bore size
        try {
            cCalcBore ofe = new cCalcBore();
            //calculation
            ofe.CalcBoreSize(fe);
            //update overiden data
            if (!txtQn.isEditable()) {
                txtQn.setText(String.format("%.3f", fe.Qn).toString());
            }
            if (!txtApe.isEditable()) {
                txtApe.setText(String.format("%.8f", fe.Ape).toString());
            }
            if (!txtAp.isEditable()) {
                txtAp.setText(String.format("%.8f", fe.Ap).toString());
            }
            txtdo.setText(String.format(sPrec, fe.d_o).toString());
            //Show results
            txtB.setText(String.format("%.6f", fe.B).toString());
            txtC.setText(String.format("%.6f", fe.C).toString());
            txtY.setText(String.format("%.6f", fe.Y).toString());
            txtRd.setText(String.format("%.0f", fe.Rd).toString());
            txtRdmax.setText(String.format("%.0f", fe.Rdmax).toString());
            txtDPn.setText(String.format("%.3f", fe.DPn).toString());
            txtDPloss.setText(String.format("%.3f", fe.DPloss).toString());
            txtEv.setText(String.format("%.6f", fe.Ev).toString());
            txtErrMsg.setText(fe.sbErrMsg.toString());
            // No uncertainty is shown when the calculation produced messages or the element is a
            // restriction orifice.
            if (fe.bErrMsg || cboFeType.getSelectedIndex() == gvar.FETP_RO) {
                txtSq.setText("");		//n/a when error msg show
            } else {
                txtSq.setText(String.format("%.2f", fe.Sq).toString());
            }
            // Recalculating unchanged inputs gives the same beta text, for example "0.512345" both
            // times, and leaves the save status alone; after the results were cleared the old text
            // is empty, so any result marks the data unsaved.
            if (!txtB.getText().equalsIgnoreCase(sBetaOld)) {
                bSaveDn = false;
                UpdateFileStatus();
            }
        } catch (Throwable exc) {
            // Any Throwable from the calculation is reported here, and result fields written
            // before it was thrown keep their new text.
            cMsgBox.msg(jfrm, "Program encountered error below:\n"
                    + exc.toString() + "\n"
                    + "Press OK to Continue !");
        }
    }

    /**
     * Ticked, txtQn is an input that GetInputData reads; unticked, CalcBoreDia writes the
     * calculated fe.Qn into it.
     */
    private void NorFlowOverride() {
        //set normal flow rate editable
        if (chkQnOvr.isSelected()) {
            txtQn.setEditable(true);	// for designated flow rate
        } else {
            txtQn.setEditable(false);	// for max flow rate
        }
    }

    /**
     * The Run menu item and the Calculate Bore button both call CalcBoreDia, so either starts the
     * same calculation.
     */
    public void actionPerformed(ActionEvent evt) {
        Object oitem = evt.getSource();
        if (oitem == mnuRunCalc) {
            CalcBoreDia();
        } else if (oitem == mnuHelpAbout) {
            ShowAboutBox();
        } else if (oitem == mnuHelpContent) {
            ShowContentBox();
        } else if (oitem == mnuExamLiq) {
            LoadLiqFlowExam();
        } else if (oitem == mnuExamGas) {
            LoadGasFlowExam();
        } else if (oitem == mnuExamStm) {
            LoadStmFlowExam();
        } else if (oitem == btnSq) {
            btnShowUncertainty();
        } else if (oitem == btnCalcBore) {
            CalcBoreDia();
        } else if (oitem == mnuFileNew) {
            LoadNewFile();
        } else if (oitem == mnuFileOpen) {
            ReadTagData();
        } else if (oitem == mnuFileSave) {
            // The flag is set before the call because WriteTagData passes bSaveAs straight to
            // cReadWrite.WriteData.
            bSaveAs = false;
            WriteTagData();
        } else if (oitem == mnuFileSaveAs) {
            bSaveAs = true;
            WriteTagData();
        } else if (oitem == mnuFileExit) {
            CloseDG2flocal();
        } else if (oitem == mnuPrintPrev) {
            PrintCalcReport();
        }
    }

    //event on combo boxes sharing same action method here
    public void itemStateChanged(ItemEvent evt) {
        // No filter on evt.getStateChange is applied, so a combo change that reports a deselect
        // and then a select runs its handler twice; the second ClearResults returns quickly
        // because bResultClr is already true.
        Object oitem = evt.getSource();
        if (oitem == cboFeType) {
            FlowElementChanged();
        } else if (oitem == cboStd) {
            StandardChanged();
        } else if (oitem == chkGasFac) {
        } else if (oitem == cboFluid) {
            FluidStateChanged();
        } else if (oitem == cboQUm) {
            FlowUnitChanged();
        } else if (oitem == chkQnOvr) {
            NorFlowOverride();
        } else if (oitem == cbodoUm) {
            FeUnitChanged();
        } else if (oitem == cboDPUm) {
            DPUnitChanged();
        } else if (oitem == cboFeMatl) {
        } else if (oitem == chkFeMatl) {
            FeMatlOveride();
        } else if (oitem == cboPMatl) {
            PipeMatlChanged();
        } else if (oitem == chkPMatl) {
            PipeMatlOveride();
        } else if (oitem == cboNps) {
            PipeNpsChanged();
        } else if (oitem == cboSch) {
            PipeSchChanged();
        }
        // Every item event ends here, including ones with an empty branch such as chkGasFac and
        // cboFeMatl, so any selection change clears results and marks the data unsaved.
        ClearResults();
        bSaveDn = false;
        UpdateFileStatus();
    }

    /**
     * These two are required by KeyListener; edit tracking uses keyTyped only.
     */
    public void keyReleased(KeyEvent evt) {
    }

    public void keyPressed(KeyEvent evt) {
    }

    /**
     * Decides which typed keys count as edits and whether they also clear the results.
     */
    public void keyTyped(KeyEvent evt) {
        Object oitem = evt.getSource();
        char ch = evt.getKeyChar();
        // Printable characters, backspace, delete and Ctrl+V or Ctrl+X (paste or cut) count as
        // edits; other control keys, such as Enter or Ctrl+C, do not.
        if (!Character.isISOControl(ch) || ch == '\b' || ch == KeyEvent.VK_DELETE || ch == 0x16 || ch == 0x18) {
            // txtQn, txtApe, txtDo and txtAp count as edits only while editable, because otherwise
            // they hold values filled by the calculation or the pipe table.
            if (oitem == txtQn) {
                if (txtQn.isEditable()) {
                    ClearResults();
                    bSaveDn = false;
                    UpdateFileStatus();
                }
            } else if (oitem == txtApe) {
                if (txtApe.isEditable()) {
                    ClearResults();
                    bSaveDn = false;
                    UpdateFileStatus();
                }
            } else if (oitem == txtDo) {
                if (txtDo.isEditable()) {
                    ClearResults();
                    bSaveDn = false;
                    UpdateFileStatus();
                }
            } else if (oitem == txtAp) {
                if (txtAp.isEditable()) {
                    ClearResults();
                    bSaveDn = false;
                    UpdateFileStatus();
                }
            } else if (oitem == txtDbh) {
                // txtDbh is judged by visibility, matching GetInputData, which reads it only when
                // shown.
                if (txtDbh.isVisible()) {
                    ClearResults();
                    bSaveDn = false;
                    UpdateFileStatus();
                }
            } else if (oitem == txtTag || oitem == txtService || oitem == txtPlant || oitem == txtProject
                    || oitem == txtRev || oitem == txtDate || oitem == txtPrep || oitem == txtAppr) {
                // Header fields do not feed the calculation, so typing in them changes only the
                // save status and leaves the results in place.
                bSaveDn = false;
                UpdateFileStatus();
            } else {
                // All remaining fields are calculation inputs, so a typed change invalidates the
                // results shown.
                ClearResults();
                bSaveDn = false;
                UpdateFileStatus();
            }
        }
    }

    /**
     * Rebuilds the standard list for the selected element type, relabels and hides fields for a
     * restriction orifice, shows the divergent angle only for types accepted by
     * cFeLib.IsFeVenturi, and then runs StandardChanged.
     */
    private void FlowElementChanged() {
        try {
            // Detaching stops removeAllItems and addItem from firing itemStateChanged on a
            // half-filled list, which would run StandardChanged and clear results at each step.
            cboStd.removeItemListener(this);
            if (cFeLib.IsFeHonMtr(cboFeType.getSelectedIndex())) {
                cboStd.removeAllItems();
                cboStd.addItem(gvar.STD_ASME_MFC14M_03);
            } else if (cboFeType.getSelectedIndex() == gvar.FETP_RO) {	//restriction orifice
                cboStd.removeAllItems();
                cboStd.addItem(gvar.STD_GENERAL);
            } else if (cboFeType.getSelectedIndex() == gvar.FETP_NOZ_ASME_LR) {	//asme standard
                cboStd.removeAllItems();
                cboStd.addItem(gvar.STD_ASME_MFC3M_04);
            } else if (cboFeType.getSelectedIndex() == gvar.FETP_NOZ_ISO_LR) {	//ISO 5167
                // The previous selection is kept when IsLastSelItemOk accepts it for the new list;
                // otherwise the first item added becomes selected, as happens when an empty combo
                // receives its first item.
                Object otmp = cboStd.getSelectedItem();
                cboStd.removeAllItems();
                cboStd.addItem(gvar.STD_ISO5167_03);
                cboStd.addItem(gvar.STD_ISO5167_91);
                if (cFeLib.IsLastSelItemOk(cboStd, otmp)) {
                    cboStd.setSelectedItem(otmp);
                }
            } else if (cFeLib.IsFlgCornRadTap(cboFeType.getSelectedIndex())) {
                //5167 GENERAL asme aga3
                Object otmp = cboStd.getSelectedItem();
                cboStd.removeAllItems();
                cboStd.addItem(gvar.STD_ISO5167_03);
                cboStd.addItem(gvar.STD_ISO5167_91);
                cboStd.addItem(gvar.STD_ASME_MFC3M_04);
                cboStd.addItem(gvar.STD_AGA3_90);
                cboStd.addItem(gvar.STD_GENERAL);
                if (cFeLib.IsLastSelItemOk(cboStd, otmp)) {
                    cboStd.setSelectedItem(otmp);
                }
            } else {
                Object otmp = cboStd.getSelectedItem();
                cboStd.removeAllItems();
                cboStd.addItem(gvar.STD_ISO5167_03);
                cboStd.addItem(gvar.STD_ISO5167_91);
                cboStd.addItem(gvar.STD_ASME_MFC3M_04);
                if (cFeLib.IsLastSelItemOk(cboStd, otmp)) {
                    cboStd.setSelectedItem(otmp);
                }
            }
            // A restriction orifice uses the DP field as a pressure-loss input, hides normal-flow,
            // DP-at-normal-flow, loss and maximum Reynolds fields, and disables uncertainty.
            if (cboFeType.getSelectedIndex() == gvar.FETP_RO) {
                lblDP.setText("Diff. Pressure Loss ");
                lblRd.setText("Pipe Reynold No. ");
                lblDPloss.setVisible(false);
                txtDPloss.setVisible(false);
                lblDPlossUm.setVisible(false);
                lblDPn.setVisible(false);
                txtDPn.setVisible(false);
                lblDPnUm.setVisible(false);
                txtRdmax.setVisible(false);
                lblQmax.setText("Flow Rate ");
                chkQnOvr.setVisible(false);
                // Unticking fires itemStateChanged and so NorFlowOverride, and txtQn is also set
                // non-editable directly so GetInputData will not read it.
                chkQnOvr.setSelected(false);
                txtQn.setEditable(false);
                txtQn.setVisible(false);
                lblSq.setEnabled(false);
                txtSq.setEnabled(false);
                btnSq.setEnabled(false);
            } else {
                lblDP.setText("Transmitter DP Range ");
                lblRd.setText("Pipe Reynold Nor/Max ");
                lblDPloss.setVisible(true);
                txtDPloss.setVisible(true);
                lblDPlossUm.setVisible(true);
                lblDPn.setVisible(true);
                txtDPn.setVisible(true);
                lblDPnUm.setVisible(true);
                txtRdmax.setVisible(true);
                lblQmax.setText("Max. Fow Rate ");
                chkQnOvr.setVisible(true);
                txtQn.setVisible(true);
                lblSq.setEnabled(true);
                txtSq.setEnabled(true);
                btnSq.setEnabled(true);
            }
            // The divergent angle is only read by GetInputData while visible, so hiding it here
            // also sets fe.VenPhi to 0.
            if (cFeLib.IsFeVenturi(cboFeType.getSelectedIndex())) {
                lblVenPhi.setVisible(true);
                txtVenPhi.setVisible(true);
                lblVenPhiUm.setVisible(true);
            } else {
                lblVenPhi.setVisible(false);
                txtVenPhi.setVisible(false);
                lblVenPhiUm.setVisible(false);
            }
            //restore listener
            cboStd.addItemListener(this);
            // Called explicitly because the listener was detached while the list was refilled.
            StandardChanged();
        } catch (Throwable exc) {
            // Reattaches the listener after a failure so later standard changes still reach
            // StandardChanged.
            cboStd.addItemListener(this);
        }
    }

    /**
     * The drain/vent hole is shown when the type is not accepted by IsFeVenturiNozle and the
     * standard is gvar.STD_GENERAL, or whenever IsFeHonMtr accepts the type, and the velocity
     * approach field only under gvar.STD_AGA3_90.
     */
    private void StandardChanged() {
        //Drain/vent hole
        if ((!cFeLib.IsFeVenturiNozle(cboFeType.getSelectedIndex())
                && cboStd.getSelectedItem().equals(gvar.STD_GENERAL))
                || cFeLib.IsFeHonMtr(cboFeType.getSelectedIndex())) {
            lblDbh.setVisible(true);
            txtDbh.setVisible(true);
            lblDbhUm.setVisible(true);
        } else {
            lblDbh.setVisible(false);
            txtDbh.setVisible(false);
            lblDbhUm.setVisible(false);
        }
        //vel approach factor
        if (cboStd.getSelectedItem().equals(gvar.STD_AGA3_90)) {
            // Ev is filled by every calculation but is visible only for this standard.
            lblEv.setVisible(true);
            txtEv.setVisible(true);
        } else {
            lblEv.setVisible(false);
            txtEv.setVisible(false);
        }
        // Both rules below also depend on the standard, so they rerun whenever it changes.
        ShowH2OInSteam();
        ShowGasFactor();
    }

    /**
     * Gas shows compressibility and isentropic exponent, steam shows the exponent and water
     * content, and liquid shows only vapor pressure.
     */
    private void FluidStateChanged() {
        if (cboFluid.getSelectedIndex() == gvar.FLUID_GAS_VAP) {
            // gas
            lblZ.setVisible(true);
            txtZ.setVisible(true);
            lblK.setVisible(true);
            txtK.setVisible(true);
            lblSt.setVisible(false);
            txtSt.setVisible(false);
            lblStUm.setVisible(false);
            // vapor pressure
            txtPv.setVisible(false);
            lblPv.setVisible(false);
            cboPvUm.setVisible(false);
        } else if (cboFluid.getSelectedIndex() == gvar.FLUID_STM) {
            // steam
            lblZ.setVisible(false);
            txtZ.setVisible(false);
            lblK.setVisible(true);
            txtK.setVisible(true);
            lblSt.setVisible(true);
            txtSt.setVisible(true);
            lblStUm.setVisible(true);
            // Vp
            txtPv.setVisible(false);
            lblPv.setVisible(false);
            cboPvUm.setVisible(false);
        } else {
            // liq
            lblZ.setVisible(false);
            txtZ.setVisible(false);
            lblK.setVisible(false);
            txtK.setVisible(false);
            lblSt.setVisible(false);
            txtSt.setVisible(false);
            lblStUm.setVisible(false);
            // vapor pressure
            txtPv.setVisible(true);
            lblPv.setVisible(true);
            cboPvUm.setVisible(true);
        }
        // ShowH2OInSteam can undo the steam branch: steam under gvar.STD_ISO5167_03 ends with the
        // water field hidden.
        ShowH2OInSteam();
        ShowGasFactor();
    }

    /**
     * Water content is shown only for steam under gvar.STD_GENERAL; when hidden, GetInputData sets
     * fe.St to 0.
     */
    private void ShowH2OInSteam() {
        if ((cboFluid.getSelectedIndex() == gvar.FLUID_STM)
                && (cboStd.getSelectedItem().equals(gvar.STD_GENERAL))) {
            lblSt.setVisible(true);
            txtSt.setVisible(true);
            lblStUm.setVisible(true);
        } else {
            lblSt.setVisible(false);
            txtSt.setVisible(false);
            lblStUm.setVisible(false);
        }
    }

    /**
     * Base pressure, temperature and density are shown only for flow units accepted by
     * cFeLib.IsStdVolFlow, and GetInputData reads them only while visible.
     */
    private void FlowUnitChanged() {
        if (cFeLib.IsStdVolFlow(cboQUm.getSelectedIndex())) {
            lblPb.setVisible(true);
            txtPb.setVisible(true);
            cboPbUm.setVisible(true);
            lblTb.setVisible(true);
            txtTb.setVisible(true);
            cboTbUm.setVisible(true);
            lblROb.setVisible(true);
            txtROb.setVisible(true);
            cboRObUm.setVisible(true);
        } else {
            lblPb.setVisible(false);
            txtPb.setVisible(false);
            cboPbUm.setVisible(false);
            lblTb.setVisible(false);
            txtTb.setVisible(false);
            cboTbUm.setVisible(false);
            lblROb.setVisible(false);
            txtROb.setVisible(false);
            cboRObUm.setVisible(false);
        }
    }

    /**
     * Ticked, the material name is typed and the expansion coefficient is an input; unticked, the
     * combo is shown and CalcBoreDia writes the coefficient.
     */
    private void FeMatlOveride() {
        if (chkFeMatl.isSelected()) {
            txtApe.setEditable(true);
            cboFeMatl.setVisible(false);
            txtFeMatl.setVisible(true);
        } else {
            txtApe.setEditable(false);
            cboFeMatl.setVisible(true);
            txtFeMatl.setVisible(false);
        }
    }

    /**
     * Unit labels follow the bore unit, inch with degF or millimetre with degC, and the NPS list
     * is rebuilt because cPipeData receives the unit index.
     */
    private void FeUnitChanged() {
        if (cbodoUm.getSelectedIndex() == gvar.BOREUM_MM) {
            // mm
            lblDbhUm.setText(" mm");
            lblApeUm.setText(" mm/mm-degC");
            lblNpsUm.setText(" mm");
            lblDoUm.setText(" mm");
            lblApUm.setText(" mm/mm-degC");
        } else {
            // inch
            lblDbhUm.setText(" in");
            lblApeUm.setText(" in/in-degF");
            lblNpsUm.setText(" in");
            lblDoUm.setText(" in");
            lblApUm.setText(" in/in-degF");
        }
        UpdatePipeNpsList();
    }

    /**
     * The pressure loss and DP at normal flow labels share the text cFeLib derives from the
     * displayed DP unit, and that label text is also passed to the calculation as fe.sDPlossUm.
     */
    private void DPUnitChanged() {
        String sTmp = cboDPUm.getSelectedItem().toString();
        lblDPlossUm.setText(cFeLib.GetDPlossUnit(sTmp));
        lbldo.setText(cFeLib.GetBoreLabel(sTmp));
        lblDPnUm.setText(lblDPlossUm.getText().toString());
    }

    /**
     * The material index selects which NPS list cPipeData provides.
     */
    private void PipeMatlChanged() {
        UpdatePipeNpsList();
    }

    /**
     * Ticked, the pipe internal diameter and expansion coefficient are typed inputs; unticked,
     * UpdatePipeID fills the diameter from the table.
     */
    private void PipeMatlOveride() {
        if (chkPMatl.isSelected()) {
            txtAp.setEditable(true);
            txtDo.setEditable(true);
            cboPMatl.setVisible(false);
            txtPMatl.setVisible(true);
        } else {
            txtAp.setEditable(false);
            txtDo.setEditable(false);
            cboPMatl.setVisible(true);
            txtPMatl.setVisible(false);
        }
    }

    private void PipeNpsChanged() {
        UpdatePipeSchList();
    }

    private void PipeSchChanged() {
        UpdatePipeID();
    }

    /**
     * Refills the NPS list for the current unit and material, then the schedule list and pipe ID,
     * keeping the NPS listener detached so the refill does not run PipeNpsChanged or clear
     * results.
     */
    private void UpdatePipeNpsList() {
        try {
            cboNps.removeItemListener(this);
            int idoUm, iPMatl;
            idoUm = cbodoUm.getSelectedIndex();
            iPMatl = cboPMatl.getSelectedIndex();
            cPipeData.GetPipeNpsList(cboNps, idoUm, iPMatl);
            UpdatePipeSchList();
            cboNps.addItemListener(this);
        } catch (Throwable exp) {
            cboNps.addItemListener(this);
            // Errors from the pipe data are reported and the listener is reattached so later size
            // changes still work.
            cMsgBox.msg(jfrm, "Error messages: " + exp.getMessage().toString());
        }
    }

    /**
     * Rebuilds the schedule list for the selected NPS, keeping the previous schedule when it is
     * still accepted, then refreshes the pipe ID.
     */
    private void UpdatePipeSchList() {
        try {
            cboSch.removeItemListener(this);
            int idoUm, iPMatl;
            float fNps;
            idoUm = cbodoUm.getSelectedIndex();
            // NPS text is parsed as a number, so "8" becomes 8.0 and a millimetre size such as
            // "250" becomes 250.0.
            fNps = Float.valueOf(cboNps.getSelectedItem().toString());
            iPMatl = cboPMatl.getSelectedIndex();
            Object otmp = cboSch.getSelectedItem();
            // Carbon steel schedules depend on both NPS and unit, while the other material's list
            // is looked up by NPS only.
            if (iPMatl == gvar.PMATL_CS) {
                cPipeData.GetPipeSchListCS(cboSch, fNps, idoUm);
            } else {
                cPipeData.GetPipeSchListSS(cboSch, fNps);
            }
            if (cFeLib.IsLastSelItemOk(cboSch, otmp)) {
                cboSch.setSelectedItem(otmp);
            }
            UpdatePipeID();
            cboSch.addItemListener(this);
        } catch (Throwable exp) {
            cboSch.addItemListener(this);
            cMsgBox.msg(jfrm, "Error messages: " + exp.getMessage().toString());
        }
    }

    /**
     * Only the table-driven diameter is refreshed; with the pipe override ticked, txtDo keeps the
     * typed value.
     */
    private void UpdatePipeID() {
        if (!txtDo.isEditable()) {
            String strNps, strSch;
            int idoUm, iPMatl;
            strNps = cboNps.getSelectedItem().toString();
            strSch = cboSch.getSelectedItem().toString();
            idoUm = cbodoUm.getSelectedIndex();
            iPMatl = cboPMatl.getSelectedIndex();
            txtDo.setText(cPipeData.GetPipeID(strNps, strSch, idoUm, iPMatl));
        }
    }

    /**
     * The gas factor box is enabled only for gas service under gvar.STD_AGA3_90 with an element
     * other than a restriction orifice; every other case disables and unticks it, so a stale tick
     * never reaches fe.bGasFac.
     */
    private void ShowGasFactor() {
        if( cboFeType.getSelectedIndex() == gvar.FETP_RO){
            chkGasFac.setEnabled(false);
            chkGasFac.setSelected(false);
        }else 
        if ((cboFluid.getSelectedIndex() == gvar.FLUID_GAS_VAP)
                && (cboStd.getSelectedItem().equals(gvar.STD_AGA3_90))) {
            chkGasFac.setEnabled(true);
        } else {
            chkGasFac.setEnabled(false);
            chkGasFac.setSelected(false);
        }
    }

    /**
     * Blanks the results at most once per result set; calculated inputs such as normal flow, bore
     * and expansion coefficients are blanked only while non-editable, so typed overrides survive.
     */
    private void ClearResults() {
        // While a file is being loaded, the selection changes it makes would otherwise wipe the
        // results just read.
        if (bReadFileEn) {
            return;
        }
        if (!bResultClr) {
            if (!txtQn.isEditable()) {
                txtQn.setText("");
            }
            if (!txtdo.isEditable()) {
                txtdo.setText("");
            }
            if (!txtApe.isEditable()) {
                txtApe.setText("");
            }
            if (!txtAp.isEditable()) {
                txtAp.setText("");
            }
            txtB.setText("");
            txtC.setText("");
            txtY.setText("");
            txtRd.setText("");
            txtRdmax.setText("");
            txtDPn.setText("");
            txtDPloss.setText("");
            txtSq.setText("");
            txtEv.setText("");
            bResultClr = true;
        }
    }

    /**
     * Builds one of four status texts from the save flag and file name; for example, an edit after
     * opening a file gives " File name: " plus the name and "Status: Not save".
     */
    private void UpdateFileStatus() {

        if (bSaveDn) {
            if (sFileName.isEmpty()) {
                txtFName.setText(" File name: new file   Status: Saved");
            } else {
                txtFName.setText(" File name: " + sFileName + "   Status: Saved");
            }
        } else {
            if (sFileName.isEmpty()) {
                txtFName.setText(" File name: new file   Status: Not save");
            } else {
                txtFName.setText(" File name: " + sFileName + "   Status: Not save");
            }
        }
    }

    /**
     * Copies every selection into fe and then validates the visible numeric fields in screen
     * order, returning true at the first rejected value.
     */
    private boolean GetInputData() {
        boolean bErr = false;
        try {
            cValid ob = new cValid(jfrm);
            //record all options and selects
            fe.bQnOvr = chkQnOvr.isSelected();
            fe.bFeMatlOvr = chkFeMatl.isSelected();
            fe.bPMatlOvr = chkPMatl.isSelected();
            fe.bDbhOvr = txtDbh.isVisible();
            fe.iFeType = cboFeType.getSelectedIndex();
            fe.sStd = cboStd.getSelectedItem().toString();
            fe.iSolve = cboSolve.getSelectedIndex();
            fe.iFluid = cboFluid.getSelectedIndex();
            fe.iQUm = cboQUm.getSelectedIndex();
            fe.iPUm = cboPUm.getSelectedIndex();
            fe.iTUm = cboTUm.getSelectedIndex();
            fe.iROUm = cboROUm.getSelectedIndex();
            fe.iNUm = cboNUm.getSelectedIndex();
            fe.iPbUm = cboPbUm.getSelectedIndex();
            fe.iTbUm = cboTbUm.getSelectedIndex();
            fe.iRObUm = cboRObUm.getSelectedIndex();
            fe.iPvUm = cboPvUm.getSelectedIndex();
            fe.idoUm = cbodoUm.getSelectedIndex();
            fe.iFeMatl = cboFeMatl.getSelectedIndex();
            fe.iDPUm = cboDPUm.getSelectedIndex();
            fe.iPMatl = cboPMatl.getSelectedIndex();
            fe.sNps = cboNps.getSelectedItem().toString();
            fe.sSch = cboSch.getSelectedItem().toString();
            fe.sDPlossUm = lblDPlossUm.getText().toString();
            fe.bGasFac = chkGasFac.isSelected();
            //Validate numbers now
            bErr = ob.ValidateNum(txtQmax, lblQmax.getText().toString());
            if (bErr) {
                return true;
            }
            fe.Qmax = ob.dIn;
            // Without the override, fe.Qn is not read here and keeps its earlier value until the
            // calculation sets it.
            if (txtQn.isEditable()) {
                bErr = ob.ValidateNum(txtQn, chkQnOvr.getText().toString());
                if (bErr) {
                    return true;
                }
                fe.Qn = ob.dIn;
            }
            bErr = ob.ValidateNum(txtP, lblP.getText().toString());
            if (bErr) {
                return true;
            }
            fe.P = ob.dIn;
            bErr = ob.ValidateNum(txtT, lblT.getText().toString());
            if (bErr) {
                return true;
            }
            fe.T = ob.dIn;
            bErr = ob.ValidateNum(txtRO, lblRO.getText().toString());
            if (bErr) {
                return true;
            }
            fe.RO = ob.dIn;
            bErr = ob.ValidateNum(txtN, lblN.getText().toString());
            if (bErr) {
                return true;
            }
            fe.N = ob.dIn;
            // Hidden fields are skipped, so Pv, K, Pb, Tb and ROb keep whatever fe already held,
            // while hidden Z, St, Dbh and VenPhi get fixed values.
            if (txtPv.isVisible()) {
                bErr = ob.ValidateNum(txtPv, lblPv.getText().toString());
                if (bErr) {
                    return true;
                }
                fe.Pv = ob.dIn;
            }
            if (txtZ.isVisible()) {
                bErr = ob.ValidateNum(txtZ, lblZ.getText().toString());
                if (bErr) {
                    return true;
                }
                fe.Z = ob.dIn;
            } else {
                fe.Z = 1.0;
            }
            if (txtK.isVisible()) {
                // Range checks apply to the isentropic exponent (1 to 3), water in steam (0 to 50
                // %) and divergent angle (7 to 15 degrees).
                bErr = ob.ValidateNum(txtK, lblK.getText().toString(), 1.0, 3.0);
                if (bErr) {
                    return true;
                }
                fe.K = ob.dIn;
            }
            if (txtSt.isVisible()) {
                bErr = ob.ValidateNum(txtSt, lblSt.getText().toString(), 0.0, 50.0);
                if (bErr) {
                    return true;
                }
                fe.St = ob.dIn;
            } else {
                fe.St = 0.0;
            }
            if (txtPb.isVisible()) {
                bErr = ob.ValidateNum(txtPb, lblPb.getText().toString());
                if (bErr) {
                    return true;
                }
                fe.Pb = ob.dIn;
            }
            if (txtTb.isVisible()) {
                bErr = ob.ValidateNum(txtTb, lblTb.getText().toString());
                if (bErr) {
                    return true;
                }
                fe.Tb = ob.dIn;
            }
            if (txtROb.isVisible()) {
                bErr = ob.ValidateNum(txtROb, lblROb.getText().toString());
                if (bErr) {
                    return true;
                }
                fe.ROb = ob.dIn;
            }
            bErr = ob.ValidateNum(txtDP, lblDP.getText().toString());
            if (bErr) {
                return true;
            }
            fe.DP = ob.dIn;
            if (txtDbh.isVisible()) {
                // The hole limit follows the bore unit: 0.5 in inches or 12.7 in millimetres, so
                // 0.6 in is rejected and 10 mm is accepted.
                double hlim = 12.7;	//12.7mm = 1/2"
                if (cbodoUm.getSelectedIndex() == gvar.BOREUM_IN) {
                    hlim = 0.5;
                }
                bErr = ob.ValidateNum(txtDbh, lblDbh.getText().toString(), 0.0, hlim);
                if (bErr) {
                    return true;
                }
                fe.Dbh = ob.dIn;
            } else {
                fe.Dbh = 0.0;
            }
            if (txtVenPhi.isVisible()) {
                bErr = ob.ValidateNum(txtVenPhi, lblVenPhi.getText().toString(), 7.0, 15.0);
                if (bErr) {
                    return true;
                }
                fe.VenPhi = ob.dIn;
            } else {
                fe.VenPhi = 0.0;
            }
            // Both branches validate txtDo; the table branch first refreshes it so the value
            // matches the current NPS and schedule.
            if (txtDo.isEditable()) {
                bErr = ob.ValidateNum(txtDo, lblDo.getText().toString());
                if (bErr) {
                    return true;
                }
                fe.Do = ob.dIn;
            } else {
                UpdatePipeID();
                bErr = ob.ValidateNum(txtDo, lblDo.getText().toString());
                if (bErr) {
                    return true;
                }
                fe.Do = ob.dIn;
            }
            // Expansion coefficients are read only when overridden; otherwise the calculation
            // supplies them.
            if (txtApe.isEditable()) {
                bErr = ob.ValidateNum(txtApe, lblApe.getText().toString());
                if (bErr) {
                    return true;
                }
                fe.Ape = ob.dIn;
            }
            if (txtAp.isEditable()) {
                bErr = ob.ValidateNum(txtAp, lblAp.getText().toString());
                if (bErr) {
                    return true;
                }
                fe.Ap = ob.dIn;
            }
            return false;
        } catch (Throwable exc) {
            // An exception is reported and treated as a validation failure, so CalcBoreDia stops
            // without calculating.
            cMsgBox.msg(jfrm, "Program encountered error below:\n"
                    + exc.toString() + "\n"
                    + "Press OK to continue !");
            return true;
        }
    }

    /**
     * Copies the screen, as displayed, into a cPrintVar record and passes it to cPrintReport.
     */
    private void PrintCalcReport() {
        // After any edit clears the results, printing is refused until a new calculation fills
        // beta and C.
        if (txtB.getText().isEmpty() || txtC.getText().isEmpty()) {
            cMsgBox.msg(jfrm, "No calculation results to print !!!\nCalculate the data and try again.");
            return;
        }
        cPrintVar dat = new cPrintVar();
        //create a class here to group all input datas
        dat.TagTxt = txtTag.getText().toString();
        dat.ServTxt = txtService.getText().toString();
        dat.PlantTxt = txtPlant.getText().toString();
        dat.ProjTxt = txtProject.getText().toString();
        dat.RevTxt = txtRev.getText().toString();
        dat.DateTxt = txtDate.getText().toString();
        dat.PrepTxt = txtPrep.getText().toString();
        dat.ApprTxt = txtAppr.getText().toString();
        dat.TypeItm = cboFeType.getSelectedItem().toString();
        dat.StdItm = cboStd.getSelectedItem().toString();
        dat.SolveItm = cboSolve.getSelectedItem().toString();
        dat.FluidTxt = txtFluid.getText().toString();
        dat.QmaxTxt = txtQmax.getText().toString();
        dat.QnTxt = txtQn.getText().toString();
        dat.PTxt = txtP.getText().toString();
        dat.TTxt = txtT.getText().toString();
        dat.ROTxt = txtRO.getText().toString();
        dat.NTxt = txtN.getText().toString();
        dat.PvTxt = txtPv.getText().toString();
        dat.ZTxt = txtZ.getText().toString();
        dat.KTxt = txtK.getText().toString();
        dat.StTxt = txtSt.getText().toString();
        dat.PbTxt = txtPb.getText().toString();
        dat.TbTxt = txtTb.getText().toString();
        dat.RObTxt = txtROb.getText().toString();
        dat.doTxt = txtdo.getText().toString();
        dat.DPTxt = txtDP.getText().toString();
        dat.FeMatlItm = cboFeMatl.getSelectedItem().toString();
        dat.FeMatlTxt = txtFeMatl.getText().toString();
        dat.ApeTxt = txtApe.getText().toString();
        dat.DbhTxt = txtDbh.getText().toString();
        dat.VenPhiTxt = txtVenPhi.getText().toString();
        dat.PMatlItm = cboPMatl.getSelectedItem().toString();
        dat.PMatlTxt = txtPMatl.getText().toString();
        dat.NpsItm = cboNps.getSelectedItem().toString();
        dat.SchItm = cboSch.getSelectedItem().toString();
        dat.DoTxt = txtDo.getText().toString();
        dat.ApTxt = txtAp.getText().toString();
        dat.BTxt = txtB.getText().toString();
        dat.CTxt = txtC.getText().toString();
        dat.YTxt = txtY.getText().toString();
        dat.RdTxt = txtRd.getText().toString();
        dat.RdmaxTxt = txtRdmax.getText().toString();
        dat.DPnTxt = txtDPn.getText().toString();
        dat.DPlossTxt = txtDPloss.getText().toString();
        dat.SqTxt = txtSq.getText().toString();
        dat.ErrMsgTxt = txtErrMsg.getText().toString();
        dat.EvTxt = txtEv.getText().toString();
        dat.FluidItm = cboFluid.getSelectedItem().toString();
        dat.QUm = cboQUm.getSelectedItem().toString();
        dat.PUm = cboPUm.getSelectedItem().toString();
        dat.TUm = cboTUm.getSelectedItem().toString();
        dat.ROUm = cboROUm.getSelectedItem().toString();
        dat.NUm = cboNUm.getSelectedItem().toString();
        dat.PvUm = cboPvUm.getSelectedItem().toString();
        dat.StUm = lblStUm.getText().toString();
        dat.PbUm = cboPbUm.getSelectedItem().toString();
        dat.TbUm = cboTbUm.getSelectedItem().toString();
        dat.RObUm = cboRObUm.getSelectedItem().toString();
        dat.doUm = cbodoUm.getSelectedItem().toString();
        dat.ApeUm = lblApeUm.getText().toString();
        dat.DPnUm = lblDPnUm.getText().toString();
        dat.VenPhiUm = lblVenPhiUm.getText().toString();
        // Uncertainties are printed left-justified in ten characters with two decimals, so 0.5
        // becomes "0.50" followed by six spaces.
        dat.ScTxt = String.format("%-10.2f", fe.Sc);
        dat.SyTxt = String.format("%-10.2f", fe.Sy);
        dat.SpeTxt = String.format("%-10.2f", fe.Spe);
        dat.SpTxt = String.format("%-10.2f", fe.Sp);
        dat.SroTxt = String.format("%-10.2f", fe.Sro);
        dat.SdpTxt = String.format("%-10.2f", fe.Sdp);
        dat.QmaxLbl = lblQmax.getText().toString();
        dat.doLbl = lbldo.getText().toString();
        dat.DPLbl = lblDP.getText().toString();
        dat.bDbhOvr = txtDbh.isVisible();
        dat.bFeMatlOvr = chkFeMatl.isSelected();
        dat.bPMatlOvr = chkPMatl.isSelected();
        dat.bGasFac = chkGasFac.isSelected();
        dat.iFeType = cboFeType.getSelectedIndex();
        dat.iFluid = cboFluid.getSelectedIndex();
        dat.iQUm = cboQUm.getSelectedIndex();
        cPrintReport oprt = new cPrintReport();
        oprt.PrintReport(dat, jfrm);
    }

    /**
     * Packs the screen into fixed-size boolean, int, float and string arrays at positions given by
     * cRWIndexVar and passes them to cReadWrite.
     */
    private void WriteTagData() {
        cReadWrite orw;
        int i, iarData[] = new int[40];
        float farData[] = new float[40];
        String sarData[] = new String[100];
        boolean bWErr;
        boolean[] barData = new boolean[20];
        cRWIndexVar IDX = new cRWIndexVar();
        barData[IDX.iQnOvr] = chkQnOvr.isSelected();
        barData[IDX.iDbhOvr] = txtDbh.isVisible();
        barData[IDX.iFeMatlOvr] = chkFeMatl.isSelected();
        barData[IDX.iPMatlOvr] = chkPMatl.isSelected();
        barData[IDX.iGasFac] = chkGasFac.isSelected();
        //int
        iarData[IDX.iPMatl] = cboPMatl.getSelectedIndex();
        iarData[IDX.iFeType] = cboFeType.getSelectedIndex();
        iarData[IDX.iSolve] = cboSolve.getSelectedIndex();
        iarData[IDX.iFluid] = cboFluid.getSelectedIndex();
        iarData[IDX.iQUm] = cboQUm.getSelectedIndex();
        iarData[IDX.iPUm] = cboPUm.getSelectedIndex();
        iarData[IDX.iTUm] = cboTUm.getSelectedIndex();
        iarData[IDX.iROUm] = cboROUm.getSelectedIndex();
        iarData[IDX.iNUm] = cboNUm.getSelectedIndex();
        iarData[IDX.iPvUm] = cboPvUm.getSelectedIndex();
        iarData[IDX.iPbUm] = cboPbUm.getSelectedIndex();
        iarData[IDX.iTbUm] = cboTbUm.getSelectedIndex();
        iarData[IDX.iRObUm] = cboRObUm.getSelectedIndex();
        iarData[IDX.idoUm] = cbodoUm.getSelectedIndex();
        iarData[IDX.iDPUm] = cboDPUm.getSelectedIndex();
        iarData[IDX.iFeMatl] = cboFeMatl.getSelectedIndex();
        // float
        farData[IDX.rSc] = (float) fe.Sc;
        farData[IDX.rSy] = (float) fe.Sy;
        farData[IDX.rSpe] = (float) fe.Spe;
        farData[IDX.rSp] = (float) fe.Sp;
        farData[IDX.rSro] = (float) fe.Sro;
        farData[IDX.rSdp] = (float) fe.Sdp;
        // string
        sarData[IDX.iTag_3] = txtTag.getText().toString();
        sarData[IDX.iServ_3] = txtService.getText().toString();
        sarData[IDX.iPlant_3] = txtPlant.getText().toString();
        sarData[IDX.iProj_3] = txtProject.getText().toString();
        sarData[IDX.iPrep_3] = txtPrep.getText().toString();
        sarData[IDX.iAppr_3] = txtAppr.getText().toString();
        sarData[IDX.iRev_3] = txtRev.getText().toString();
        sarData[IDX.iDate_3] = txtDate.getText().toString();
        sarData[IDX.iFluid_2] = txtFluid.getText().toString();
        sarData[IDX.iQmx_2] = txtQmax.getText().toString();
        sarData[IDX.iQn_2] = txtQn.getText().toString();
        sarData[IDX.ip_2] = txtP.getText().toString();
        sarData[IDX.it_2] = txtT.getText().toString();
        sarData[IDX.iro_2] = txtRO.getText().toString();
        sarData[IDX.in_2] = txtN.getText().toString();
        sarData[IDX.ipv_2] = txtPv.getText().toString();
        sarData[IDX.iz_2] = txtZ.getText().toString();
        sarData[IDX.ik_2] = txtK.getText().toString();
        sarData[IDX.ist_2] = txtSt.getText().toString();
        sarData[IDX.ipb_2] = txtPb.getText().toString();
        sarData[IDX.itb_2] = txtTb.getText().toString();
        sarData[IDX.irob_2] = txtROb.getText().toString();
        sarData[IDX.ido_3] = txtdo.getText().toString();
        sarData[IDX.idp_2] = txtDP.getText().toString();
        sarData[IDX.ifemat_2] = txtFeMatl.getText().toString();
        sarData[IDX.iape_2] = txtApe.getText().toString();
        sarData[IDX.idbh_2] = txtDbh.getText().toString();
        sarData[IDX.ivenp_2] = txtVenPhi.getText().toString();
        sarData[IDX.ipimat_2] = txtPMatl.getText().toString();
        sarData[IDX.ido_2] = txtDo.getText().toString();
        sarData[IDX.iap_2] = txtAp.getText().toString();
        sarData[IDX.ib_2] = txtB.getText().toString();
        sarData[IDX.ic_2] = txtC.getText().toString();
        sarData[IDX.iy_2] = txtY.getText().toString();
        sarData[IDX.ird_2] = txtRd.getText().toString();
        sarData[IDX.irdxm_2] = txtRdmax.getText().toString();
        sarData[IDX.idpn_2] = txtDPn.getText().toString();
        sarData[IDX.idpl_2] = txtDPloss.getText().toString();
        sarData[IDX.isq_2] = txtSq.getText().toString();
        sarData[IDX.iemsg_2] = txtErrMsg.getText().toString();
        sarData[IDX.iStd_3] = cboStd.getSelectedItem().toString();
        sarData[IDX.iSch_2] = cboSch.getSelectedItem().toString();
        sarData[IDX.iNps_2] = cboNps.getSelectedItem().toString();
        sarData[IDX.iEv_2] = txtEv.getText().toString();
        // Every string slot after IDX.iEv_2 up to the end of the array is set to an empty string.
        i = IDX.iEv_2;
        while (i < sarData.length - 1) {
            sarData[i + 1] = "";
            i = i + 1;
        }
        // write data, update the file name and show file status
        orw = new cReadWrite(jfrm, sFilePath, sFileName);
        // WriteData returns true on failure; only a successful write updates the path, name and
        // saved status.
        bWErr = orw.WriteData(barData, iarData, farData, sarData, jfrm, bSaveAs);
        if (!bWErr) {
            sFilePath = orw.getFilePath();
            sFileName = orw.getFileName();
            bSaveDn = true;
            UpdateFileStatus();
        }
    }

    /**
     * Asks before discarding unsaved data, reads a file through cReadWrite and restores
     * selections, layout, uncertainties and texts in a fixed order.
     */
    private void ReadTagData() {
        cReadWrite orw;
        boolean bRErr;
        if (!bSaveDn) {
            int iOK;
            // A reply of 0 continues; any other reply leaves the current data in place.
            iOK = cMsgBox.yesno(jfrm, sMsgSaveDn);
            if (iOK != 0) {
                return;
            }
        }
        orw = new cReadWrite(jfrm, sFilePath, sFileName);
        // The arrays are fetched before the error check but used only when the read succeeded.
        bRErr = orw.ReadData(jfrm);
        boolean[] barData = orw.getBoolDatas();
        int[] iarData = orw.getIntDatas();
        float[] farData = orw.getFloatDatas();
        String[] sarData = orw.getStringDatas();
        if (!bRErr) {
            sFilePath = orw.getFilePath();
            sFileName = orw.getFileName();
            cRWIndexVar IDX = new cRWIndexVar();
            //start data read and copy, dont change order
            bReadFileEn = true;		//suppress clearing results while loading
            ClearResults();
            // read and set check boxes
            chkQnOvr.setSelected(barData[IDX.iQnOvr]);
            chkFeMatl.setSelected(barData[IDX.iFeMatlOvr]);
            chkPMatl.setSelected(barData[IDX.iPMatlOvr]);
            //order for units
            cboPMatl.setSelectedIndex(iarData[IDX.iPMatl]);
            cboFeType.setSelectedIndex(iarData[IDX.iFeType]);
            cboSolve.setSelectedIndex(iarData[IDX.iSolve]);
            cboFluid.setSelectedIndex(iarData[IDX.iFluid]);
            cboQUm.setSelectedIndex(iarData[IDX.iQUm]);
            cboPUm.setSelectedIndex(iarData[IDX.iPUm]);
            cboTUm.setSelectedIndex(iarData[IDX.iTUm]);
            cboROUm.setSelectedIndex(iarData[IDX.iROUm]);
            cboNUm.setSelectedIndex(iarData[IDX.iNUm]);
            cboPvUm.setSelectedIndex(iarData[IDX.iPvUm]);
            cboPbUm.setSelectedIndex(iarData[IDX.iPbUm]);
            cboTbUm.setSelectedIndex(iarData[IDX.iTbUm]);
            cboRObUm.setSelectedIndex(iarData[IDX.iRObUm]);
            cbodoUm.setSelectedIndex(iarData[IDX.idoUm]);
            cboDPUm.setSelectedIndex(iarData[IDX.iDPUm]);
            cboFeMatl.setSelectedIndex(iarData[IDX.iFeMatl]);
            //make sure data update match el type
            FlowElementChanged();
            FluidStateChanged();
            FlowUnitChanged();
            NorFlowOverride();
            DPUnitChanged();
            FeMatlOveride();
            PipeMatlOveride();
            FeUnitChanged();
            // return data
            fe.Sc = farData[IDX.rSc];
            fe.Sy = farData[IDX.rSy];
            fe.Spe = farData[IDX.rSpe];
            fe.Sp = farData[IDX.rSp];
            fe.Sro = farData[IDX.rSro];
            fe.Sdp = farData[IDX.rSdp];
            //return string get
            txtTag.setText(sarData[IDX.iTag_3]);
            txtService.setText(sarData[IDX.iServ_3]);
            txtPlant.setText(sarData[IDX.iPlant_3]);
            txtProject.setText(sarData[IDX.iProj_3]);
            txtPrep.setText(sarData[IDX.iPrep_3]);
            txtAppr.setText(sarData[IDX.iAppr_3]);
            txtRev.setText(sarData[IDX.iRev_3]);
            txtDate.setText(sarData[IDX.iDate_3]);
            txtFluid.setText(sarData[IDX.iFluid_2]);
            txtQmax.setText(sarData[IDX.iQmx_2]);
            txtQn.setText(sarData[IDX.iQn_2]);
            txtP.setText(sarData[IDX.ip_2]);
            txtT.setText(sarData[IDX.it_2]);
            txtRO.setText(sarData[IDX.iro_2]);
            txtN.setText(sarData[IDX.in_2]);
            txtPv.setText(sarData[IDX.ipv_2]);
            txtZ.setText(sarData[IDX.iz_2]);
            txtK.setText(sarData[IDX.ik_2]);
            txtSt.setText(sarData[IDX.ist_2]);
            txtPb.setText(sarData[IDX.ipb_2]);
            txtTb.setText(sarData[IDX.itb_2]);
            txtROb.setText(sarData[IDX.irob_2]);
            txtdo.setText(sarData[IDX.ido_3]);
            txtDP.setText(sarData[IDX.idp_2]);
            txtFeMatl.setText(sarData[IDX.ifemat_2]);
            txtApe.setText(sarData[IDX.iape_2]);
            txtDbh.setText(sarData[IDX.idbh_2]);
            txtVenPhi.setText(sarData[IDX.ivenp_2]);
            txtPMatl.setText(sarData[IDX.ipimat_2]);
            txtDo.setText(sarData[IDX.ido_2]);
            txtAp.setText(sarData[IDX.iap_2]);
            txtB.setText(sarData[IDX.ib_2]);
            txtC.setText(sarData[IDX.ic_2]);
            txtY.setText(sarData[IDX.iy_2]);
            txtRd.setText(sarData[IDX.ird_2]);
            txtRdmax.setText(sarData[IDX.irdxm_2]);
            txtDPn.setText(sarData[IDX.idpn_2]);
            txtDPloss.setText(sarData[IDX.idpl_2]);
            txtSq.setText(sarData[IDX.isq_2]);
            txtErrMsg.setText(sarData[IDX.iemsg_2]);
            txtEv.setText(sarData[IDX.iEv_2]);
            // The standard is restored after FlowElementChanged has filled the list for the loaded
            // element type.
            cboStd.setSelectedItem(sarData[IDX.iStd_3]);
            // Appending the saved schedule lets setSelectedItem find it even if the current list
            // does not contain it.
            cboSch.addItem(sarData[IDX.iSch_2]);
            cboSch.setSelectedItem(sarData[IDX.iSch_2]);
            cboNps.setSelectedItem(sarData[IDX.iNps_2]);
            // The gas factor is restored last, after fluid and standard, because ShowGasFactor
            // unticks it whenever they do not allow it.
            chkGasFac.setSelected(barData[IDX.iGasFac]);
            //End read data, update file name and allow calculation
            bResultClr = false;
            bSaveDn = true;
            UpdateFileStatus();
            bReadFileEn = false;
        }
    }

    /**
     * Resets selections and texts to startup defaults, clears results and starts an unnamed, saved
     * file.
     */
    private void LoadNewFile() {
        if (!bSaveDn) {
        }
        //reset all starting screen setting
        //Set combo box and item to default listing
        cboPMatl.setSelectedIndex(0);           //Carbon Steel
        chkQnOvr.setSelected(false);            //no qn override
        chkFeMatl.setSelected(false);           //fe combo matl
        chkPMatl.setSelected(false);            //pipe combo matl
        // The element type is set before the standard, because FlowElementChanged refills cboStd.
        cboFeType.setSelectedIndex(0);          //orifice plate
        cboFluid.setSelectedIndex(0);           //liquid
        cboQUm.setSelectedIndex(6);             //USGPM
        cboPUm.setSelectedIndex(1);             //psi g
        cboTUm.setSelectedIndex(0);             //deg F
        cboROUm.setSelectedIndex(0);            //lb/ft3
        cboNUm.setSelectedIndex(0);             //cP
        cboDPUm.setSelectedIndex(0);            //inch water
        cboPvUm.setSelectedIndex(0);            //psia
        cboFeMatl.setSelectedIndex(4);          //SS 316
        // The bore unit is set before schedule and NPS because FeUnitChanged rebuilds the NPS
        // list; setSelectedItem on a non-editable combo leaves the selection unchanged when the
        // item is not listed.
        cbodoUm.setSelectedIndex(0);            //inch
        txtTag.setText("");
        txtService.setText("");
        txtPlant.setText("");
        txtProject.setText("");
        txtRev.setText("00");
        txtDate.setText("");
        txtPrep.setText("");
        txtAppr.setText("");
        txtFluid.setText("");
        txtQmax.setText("");
        txtP.setText("");
        txtT.setText("");
        txtRO.setText("");
        txtN.setText("");
        txtPv.setText("14.7");
        txtZ.setText("1");
        txtK.setText("1.3");
        txtSt.setText("0");
        txtPb.setText("14.69595");
        txtTb.setText("60");
        txtROb.setText("0.02");
        txtDbh.setText("0");
        txtDP.setText("100");
        cboStd.setSelectedItem(gvar.STD_ISO5167_03);
        cboSch.setSelectedItem("80");
        cboNps.setSelectedItem("2");
        //default uncertainties
        fe.Spe = gvar.SPE_DFLT;
        fe.Sp = gvar.SP_DFLT;
        fe.Sro = gvar.SRO_DFLT;
        fe.Sdp = gvar.SDP_DFLT;
        sFilePath = "";
        sFileName = "";
        // With bResultClr false, the ClearResults call below blanks any results left from before
        // the reset.
        bResultClr = false;
        bSaveDn = true;
        UpdateFileStatus();
        ClearResults();
    }

    /**
     * Fills the screen with a liquid sample in the same order as LoadNewFile, so the dependent
     * lists are rebuilt before the standard, schedule and NPS are chosen.
     */
    private void LoadLiqFlowExam() {
        if (!bSaveDn) {
        }
        //reset all starting screen setting
        //Set combo box and item to default listing
        cboPMatl.setSelectedIndex(0);           //Carbon Steel
        chkQnOvr.setSelected(false);            //no qn override
        chkFeMatl.setSelected(false);           //fe combo matl
        chkPMatl.setSelected(false);            //pipe combo matl
        cboFeType.setSelectedIndex(0);          //orifice plate
        cboFluid.setSelectedIndex(0);           //liquid
        cboQUm.setSelectedIndex(6);             //USGPM
        cboPUm.setSelectedIndex(1);             // psi g
        cboTUm.setSelectedIndex(0);             //deg F
        cboROUm.setSelectedIndex(0);            //lb/ft3
        cboNUm.setSelectedIndex(0);             //cP
        cboDPUm.setSelectedIndex(0);            //inch water
        cboPvUm.setSelectedIndex(0);            //psia
        cboFeMatl.setSelectedIndex(4);          //SS 316
        cbodoUm.setSelectedIndex(0);            //inch
        txtTag.setText("FE-1000");
        txtService.setText("Pump Discharge Flow");
        txtPlant.setText("Demo Plant");
        txtProject.setText("Demo Project");
        txtRev.setText("00");
        txtDate.setText("March 30, 2009");
        txtPrep.setText("DG");
        txtAppr.setText("DG");
        txtFluid.setText("Hydrocarbon");
        txtQmax.setText("545");
        txtP.setText("1365.5");
        txtT.setText("350");
        txtRO.setText("47.99");
        txtN.setText("0.49");
        txtPv.setText("14.7");
        txtDbh.setText("0");
        txtDP.setText("100");
        // The standard is chosen after the element type and fluid, so cboStd already holds the
        // list for the type.
        cboStd.setSelectedItem(gvar.STD_ISO5167_03);
        cboSch.setSelectedItem("80");
        cboNps.setSelectedItem("8");
        //default uncertainties
        fe.Spe = gvar.SPE_DFLT;
        fe.Sp = gvar.SP_DFLT;
        fe.Sro = gvar.SRO_DFLT;
        fe.Sdp = gvar.SDP_DFLT;
        sFilePath = "";
        sFileName = "";
        bResultClr = false;
        bSaveDn = true;
        UpdateFileStatus();
        ClearResults();
    }

    /**
     * Gas sample with all three overrides ticked, so txtQn, txtApe, txtDo and txtAp are editable
     * and keep the values typed below instead of being filled by the calculation or the pipe
     * table.
     */
    private void LoadGasFlowExam() {
        if (!bSaveDn) {
        }
        //reset all starting screen setting
        //Set combo box and item to default listing
        cboPMatl.setSelectedIndex(0);           //Carbon Steel
        chkQnOvr.setSelected(true);             //qn override
        chkFeMatl.setSelected(true);            //fe matl override
        chkPMatl.setSelected(true);             //pipe matl override
        cboFeType.setSelectedIndex(0);          //orifice plate
        cboFluid.setSelectedIndex(1);           //gas/vapor
        // The base condition fields filled below are read by GetInputData only if FlowUnitChanged
        // shows them for this flow unit.
        cboQUm.setSelectedIndex(15);            //SCFH
        cboPUm.setSelectedIndex(0);             //psi a
        cboTUm.setSelectedIndex(0);             //deg F
        cboROUm.setSelectedIndex(0);            //lb/cf
        cboNUm.setSelectedIndex(0);             //cP
        cboDPUm.setSelectedIndex(1);            //inch water
        cboPbUm.setSelectedIndex(0);            //psia
        cboTbUm.setSelectedIndex(0);            //deg f
        cboRObUm.setSelectedIndex(0);           //lb/cf
        cboFeMatl.setSelectedIndex(4);          //SS 316
        cbodoUm.setSelectedIndex(0);            //inch
        txtTag.setText("FE-3000");
        txtService.setText("API 2530-1991 Chap 14 Part 4 Ex #1 US units");
        txtPlant.setText("Demo Plant");
        txtProject.setText("Demo Project");
        txtRev.setText("00");
        txtDate.setText("Jun 30, 2009");
        txtPrep.setText("DG");
        txtAppr.setText("DG");
        txtFluid.setText("Natural Gas");
        txtQmax.setText("65210.2");
        txtQn.setText("65210.2");
        txtP.setText("200.022");
        txtT.setText("86");
        txtRO.setText("0.660758");
        txtN.setText("0.010268");
        txtZ.setText("0.973174");
        txtK.setText("1.3");
        txtPb.setText("14.73");
        txtTb.setText("60");
        txtROb.setText("0.0498412");
        txtDP.setText("20");
        txtDbh.setText("0");
        cboStd.setSelectedItem(gvar.STD_AGA3_90);
        cboSch.setSelectedItem("40");
        cboNps.setSelectedItem("4");
        txtFeMatl.setText("SS 316");
        // With the pipe override ticked, UpdatePipeID leaves this typed internal diameter in
        // place.
        txtApe.setText("0.00000925");
        txtDo.setText("4.025");
        txtPMatl.setText("Carbon Steel");
        txtAp.setText("0.0000062");
        //default uncertainties
        fe.Spe = gvar.SPE_DFLT;
        fe.Sp = gvar.SP_DFLT;
        fe.Sro = gvar.SRO_DFLT;
        fe.Sdp = gvar.SDP_DFLT;
        sFilePath = "";
        sFileName = "";
        bResultClr = false;
        bSaveDn = true;
        UpdateFileStatus();
        ClearResults();
    }

    /**
     * Steam sample in metric units; the bore unit is set to millimetres before NPS, so "250" is
     * looked up in the millimetre NPS list.
     */
    private void LoadStmFlowExam() {
        if (!bSaveDn) {
        }
        //reset all starting screen setting
        //Set combo box and item to default listing
        cboPMatl.setSelectedIndex(0);           //Carbon Steel
        chkQnOvr.setSelected(false);            //no qn override
        chkFeMatl.setSelected(false);           //fe combo matl
        chkPMatl.setSelected(false);            //pipe combo matl
        cboFeType.setSelectedIndex(0);          //orifice plate
        cboFluid.setSelectedIndex(2);           //Steam
        cboQUm.setSelectedIndex(19);            //kg/hr
        cboPUm.setSelectedIndex(4);             // kPa a
        cboTUm.setSelectedIndex(2);             //deg C
        cboROUm.setSelectedIndex(2);            //kg/m3
        cboNUm.setSelectedIndex(1);             //Pa.sec
        cboDPUm.setSelectedIndex(9);            //kPa @20degC
        cboPvUm.setSelectedIndex(4);            //kPa a
        cboFeMatl.setSelectedIndex(4);          //SS 316
        cbodoUm.setSelectedIndex(1);            //mm
        txtTag.setText("FE-1002");
        txtService.setText("Pump Discharge Flow");
        txtPlant.setText("Demo Plant");
        txtProject.setText("Demo Project");
        txtRev.setText("00");
        txtDate.setText("March 30, 2009");
        txtPrep.setText("DG");
        txtAppr.setText("DG");
        txtFluid.setText("Steam");
        txtQmax.setText("40000");
        txtP.setText("1200");
        txtT.setText("190");
        txtRO.setText("6.089");
        txtN.setText("0.00001544");
        // Compressibility is hidden for steam, so this text is ignored and GetInputData uses Z =
        // 1.0.
        txtZ.setText("1");
        txtK.setText("1.295");
        txtSt.setText("0");
        txtDP.setText("24.863");
        txtDbh.setText("0");
        cboStd.setSelectedItem(gvar.STD_ISO5167_03);
        cboSch.setSelectedItem("30");
        cboNps.setSelectedItem("250");
        //default uncertainties
        fe.Spe = gvar.SPE_DFLT;
        fe.Sp = gvar.SP_DFLT;
        fe.Sro = gvar.SRO_DFLT;
        fe.Sdp = gvar.SDP_DFLT;
        sFilePath = "";
        sFileName = "";
        bResultClr = false;
        bSaveDn = true;
        UpdateFileStatus();
        ClearResults();
    }
}
