package gardetro;

/**
 * Converts the caller's user-unit inputs into a private standard-unit copy, runs the calculator
 * chosen by sStd on that copy, then writes the results back to the caller in user units.
 */
class cCalcBore {
 private cFeVar fe;
 private cFeVar std = new cFeVar(); // working copy in standard units
 private boolean bStdVolFlow;  
 
  void CalcBoreSize(cFeVar fe){    
    this.fe = fe;
    // Must run before dispatch, because every calculator reads only the standard-unit copy and
    // never the caller's object.
    ConvertToStdUnits();       
    //Standard: ISO 5167-2003
    if (fe.sStd.equals(gvar.STD_ISO5167_03)) {
        cISO5167 iso = new cISO5167();
        iso.CalcBoreSize(std);
    } 
    else if (fe.sStd.equals(gvar.STD_ISO5167_91)) {
        cISO5167 iso = new cISO5167();
        iso.CalcBoreSize(std);
     }
    //Standard: ASME MFC-3M-2004
     else if (fe.sStd.equals(gvar.STD_ASME_MFC3M_04)) {
       cAsmeMfc3m asme3m = new cAsmeMfc3m();
       asme3m.CalcBoreSize(std);
      
    } 
    //Standard: ASME MFC-14M-2003 
    else if (fe.sStd.equals(gvar.STD_ASME_MFC14M_03)) { 
       cAsmeMfc14m asme14M = new cAsmeMfc14m();
      asme14M.CalcBoreSize(std);
     } 
    //Standard: General
    else if (fe.sStd.equals(gvar.STD_GENERAL)) {
        // Under GENERAL, element type 12 goes to cRO; every other type goes to cGeneral.
        if (fe.iFeType==gvar.FETP_RO){
            cRO ro = new cRO();
            ro.CalcBoreSize(std);     
        }else{
        cGeneral gen = new cGeneral();
        gen.CalcBoreSize(std);
        }
     }
    //Standard: AGA 3 1990 
    else if (fe.sStd.equals(gvar.STD_AGA3_90)) {
        cAGA3 aga3 = new cAGA3();        
        aga3.CalcBoreSize(std);        
     }
  // convert and copy std calc vars back to the caller's vars
   fe.B = std.B;  
   fe.C = std.C;
   fe.Y = std.Y;
   fe.Ev = std.Ev;
   fe.Rd = std.Rd;
   fe.Re = std.Re;
   // Recomputed from standard-unit mass flow, viscosity and diameter, so it does not depend on any
   // calculator.
   fe.Rdmax = cFeLib.CalcRdn(std.Wmax,std.N, std.D); //note:std.Rdmax is not set
   fe.SRF = std.SRF;
   // This hands over the buffer reference itself, so fe and std share one StringBuffer after this
   // line.
   fe.sbErrMsg = std.sbErrMsg;
   fe.bErrMsg = std.bErrMsg;
   fe.Sq = std.Sq;
   fe.Sc = std.Sc;
   fe.Sy = std.Sy;   
   
   fe.To = std.To;  //no conversion
   fe.DPloss = cOnvert.DPToUserUnit(std.DPloss, fe.iDPUm);  
   fe.d_o = cOnvert.BoreToUserUnit(std.d_o, fe.idoUm);
   // df also uses the bore unit idoUm, so it shares d_o's unit.
   fe.df = cOnvert.BoreToUserUnit(std.df, fe.idoUm);
   fe.DPn = cOnvert.DPToUserUnit(std.DPn, fe.iDPUm);
   fe.Gi = std.Gi;   //no conversion
   fe.Zb = std.Zb;  //no conversion
    
   
  }  
  
  void ConvertToStdUnits() {
    //Convert to standard units(absolute):     
    std.P = cOnvert.PressToStdUnit(fe.P, fe.iPUm);
    std.T = cOnvert.TempToStdUnit(fe.T, fe.iTUm);
    std.N = cOnvert.ViscToStdUnit(fe.N, fe.iNUm);
    //standard reference temp "To" depends on the DP unit, so it is taken from cFeLib
    std.To = cFeLib.GetBoreTref(fe.iDPUm);
    std.RO = cOnvert.DensityToStdUnit(fe.RO, fe.iROUm);       
    //StdVol: Qmax, SRF, Wn are dependent on StdVol.
    bStdVolFlow = cFeLib.IsStdVolFlow(fe.iQUm);
    // Standard-volume units turn volume into mass with the base density ROb; all other units use
    // the flowing density RO.
    if (bStdVolFlow) {
        std.Pb = cOnvert.PressToStdUnit(fe.Pb, fe.iPbUm);
        std.Tb = cOnvert.TempToStdUnit(fe.Tb, fe.iTbUm);
        std.ROb = cOnvert.DensityToStdUnit(fe.ROb,fe.iRObUm);
        std.Wmax = cOnvert.FlowToStdUnit(fe.Qmax, std.ROb, fe.iQUm);
    } else {
        std.Wmax = cOnvert.FlowToStdUnit(fe.Qmax, std.RO, fe.iQUm);
    }
    // Calc Wn, SRF 
    if (fe.iFeType==gvar.FETP_RO){ //RO(restiction orifice) SRF always equal 10
        std.SRF = 10d;
        fe.Qn = fe.Qmax;
        std.Wn = std.Wmax;  
    }else{
        // With Qn overridden, SRF = 10*Qn/Qmax; for example Qmax 100 and Qn 80 give 8. A Qmax of 0
        // yields an infinite or NaN SRF.
        if (fe.bQnOvr) {
          std.SRF = cFeLib.CalcSRF(fe.Qmax, fe.Qn);
        } 
        else {
          // The default SRF of 8 makes Qn = 0.8*Qmax.
          std.SRF = 8d;
          fe.Qn = cFeLib.CalcNorFlow(fe.Qmax, std.SRF);
        }        
        std.Wn = cFeLib.CalcNorFlow(std.Wmax, std.SRF);  
    }
    
    // StdPr: Pv,DP
    if (fe.iFluid == gvar.FLUID_LIQ) {
        std.Pv = cOnvert.PressToStdUnit(fe.Pv, fe.iPvUm);
    }
    std.DP = cOnvert.DPToStdUnit(fe.DP, fe.iDPUm);
    //StdPr: Dbh,Ape,Ap,Do
    if (fe.bDbhOvr) {
        std.Dbh = cOnvert.BoreToStdUnit(fe.Dbh, fe.idoUm);
    } else {
        // Without the override, Dbh is copied unconverted.
        std.Dbh = fe.Dbh;
    }
    if (fe.bFeMatlOvr) {
        std.Ape = cOnvert.AlphaToStdUnit(fe.Ape, fe.idoUm);
    } else {
        // The table lookup uses std.T, so it must follow the temperature conversion above.
        std.Ape = cFeLib.GetFeAlphaStd(std.T, fe.iFeMatl);
        fe.Ape = cOnvert.AlphaToUserUnit(std.Ape, fe.idoUm); // for FlowCalcform to Display
    }
    std.Do = cOnvert.BoreToStdUnit(fe.Do, fe.idoUm);
    if (fe.bPMatlOvr) {
        std.Ap = cOnvert.AlphaToStdUnit(fe.Ap, fe.idoUm);
    } else {
        std.Ap = cFeLib.GetPipeAlphaStd(std.T, fe.iPMatl);
        fe.Ap = cOnvert.AlphaToUserUnit(std.Ap, fe.idoUm); // for FlowCalcform to Display
    }
    //StdPr: Nps
    if (fe.idoUm == gvar.BOREUM_IN) {
        std.iNps = cOnvert.NpsToDn(Float.parseFloat(fe.sNps)); //convert to mm if user unit is in inch
    } else {
        std.iNps = Integer.parseInt(fe.sNps);
    } 
    std.iFeType = fe.iFeType;
    std.iFluid = fe.iFluid;
    std.sStd = fe.sStd;
    std.iQUm = fe.iQUm;
    std.iDPUm = fe.iDPUm;    
    std.sDPlossUm = fe.sDPlossUm;
    std.St = fe.St;
    std.K = fe.K;
    std.Z = fe.Z;
    std.Spe = fe.Spe;
    std.Sp = fe.Sp;
    std.Sro = fe.Sro;
    std.Sdp = fe.Sdp;
    std.VenPhi = fe.VenPhi;
    std.bGasFac = fe.bGasFac;
    //Overide Var
    std.bFeMatlOvr = fe.bFeMatlOvr;
    std.bPMatlOvr = fe.bPMatlOvr;
    std.bDbhOvr = fe.bDbhOvr;
    std.bQnOvr = fe.bQnOvr;
    
  }   
}
