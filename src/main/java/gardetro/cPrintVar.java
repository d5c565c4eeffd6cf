/*
 * Carries every value the printed report shows, most of them as ready-formatted text and unit
 * strings, so the printer only positions them on the page. The few flags and integer codes decide
 * which optional rows appear.
 */
package gardetro;

class cPrintVar {

    String TagTxt;
    String ServTxt;
    String PlantTxt;
    String ProjTxt;
    String RevTxt;
    String DateTxt;
    String PrepTxt;
    String ApprTxt;

    String TypeItm;
    String StdItm;
    String SolveItm;
    String FeMatlItm;
    String PMatlItm;
    String FluidItm;
    
    String QmaxTxt;
    String QnTxt;
    String PTxt;
    String PbTxt;
    String PvTxt;
    String TTxt;
    String ToTxt;
    String TbTxt;
    String ROTxt;
    String RObTxt;
    String NTxt;
    String KTxt;
    String ZTxt;
    String StTxt;
    String DPTxt;
    String DPnTxt;
    String DPlossTxt;
    String doTxt;
    String ApeTxt;
    String DbhTxt;
    String VenPhiTxt;
    String ApTxt;
    String DoTxt;
    String RdTxt;
    String RdmaxTxt;
    String BTxt;
    String CTxt;
    String YTxt;
    String EvTxt;
    String SqTxt;
    String ScTxt;
    String SyTxt;
    String SpeTxt;
    String SpTxt;
    String SroTxt;
    String SdpTxt;

    String StUm;
    String PbUm;
    String TbUm;
    String RObUm;
    String PvUm;
    String FluidTxt;
    String QUm;
    String PUm;
    String TUm;
    String ROUm;
    String NUm;
    String doUm;
    String FeMatlTxt;
    String DPnUm;
    String PMatlTxt;
    String ApeUm;
    String VenPhiUm;
    String NpsItm;
    String SchItm;
    
    /**
     * An empty message means there are no errors. A non-empty one hides the uncertainty section
     * and is printed line by line.
     */
    String ErrMsgTxt;
    
    /**
     * These labels replace fixed captions, so the caption for those rows comes from the caller.
     */
    String QmaxLbl;
    String doLbl;
    String DPLbl;

    /**
     * When set, these flags make the typed text replace the selected list item or add the drain
     * size row.
     */
    boolean bFeMatlOvr;
    boolean bPMatlOvr;
    boolean bDbhOvr;
    boolean bGasFac;

    /**
     * These codes are compared with gvar constants and library checks to choose element, fluid and
     * flow-unit rows.
     */
    int iFeType;
    int iFluid;
    int iQUm;

}
