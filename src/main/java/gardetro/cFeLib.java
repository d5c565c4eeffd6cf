/*
 * Stateless static helpers for bore sizing, called by the sizing code such as cCalcBore, which
 * passes values it has already converted to standard units. The formula helpers compute Reynolds
 * numbers, a sizing value SM, beta estimates, thermal-expansion corrections, normal-flow scaling
 * and gas density, specific-gravity and compressibility relations. The lookup helpers give
 * expansion coefficients, reference temperatures and element-type or flow-unit classes from
 * integer indices and gvar constants. The rest check flashing and pressure ratio and format unit
 * and label strings.
 */
package gardetro;

import javax.swing.JComboBox;

class cFeLib {
 
     static boolean IsLastSelItemOk(JComboBox cboIn, Object oIn){
        // Scans every item with equals and returns true on the first match; an empty list gives
        // false, and any exception, such as a null item, also gives false.
        boolean bout = false;
        try{
            int iItem = cboIn.getItemCount();
            for (int i=0; i<iItem; i++){
              if (cboIn.getItemAt(i).equals(oIn)){
                return bout = true;                     
              }  
            }
        }catch (Exception exc){
          bout = false;
        }   
        return bout;
    } 

//*************** Reynolds no , Mass Flow Rate, Dependent Function**************************************************************//
    
   static double CalcRdn(double Wn, double N, double D){
        // Mass-flow form: the Reynolds number grows with flow and falls with viscosity and
        // diameter; e.g. Wn=10, N=1, D=100 gives 1273.239545*10/100 = 127.32. Zero N or D yields
        // an infinite or NaN double rather than an exception.
        double k1 = 1273.239545;
        return (k1 * Wn)/(N * D);
    }

   static double CalcRdn(double Qv,double N,double D,double G,double Pb,double Tb,double Zb){
        // Volumetric form: N is scaled by 1000, Pb goes from kPa to bar and Tb from °C to K, all
        // on local copies, so the caller's values are unchanged.
        double Nvpt = 0.06774938;
        double k1 = 83.46744;
        N = N * 1000;
        //from kpa to bara
        Pb = Pb / 1000;
        //from degc to K
        Tb = Tb + 273.15;
        return ( k1 * Qv * G * Pb)/(N * D * Tb * Zb * Nvpt);
    }

   static double CalcSM(double Wn, double D, double RO, double DPn, double Fs) {
        // SM = Wn / (Nmp*Fs*D²*√RO*√DPn); e.g. Wn=10, D=100, RO=1000, DPn=25000, Fs=1 gives
        // 1.11072E-06*1e4*5000 = 55.536, so SM ≈ 0.180. CalcBeta and CalcBo take this value.
        double Nmp = 1.11072E-06;
        return Wn / (Nmp * Fs * StrictMath.pow(D, 2.0d) * StrictMath.pow(RO, 0.5d) * StrictMath.pow(DPn, 0.5d));
    }
   static double CalcSM(double Qv,double D, double G, double DP, double P, double T, double Z, double Pb, double Tb, double Zb){
        // Gas form of the same value: DP, P and Pb go from kPa to bar and T and Tb to K before
        // use.
        double Nvpt = 0.06774938; 
        //from kPa to bara 
        DP = DP/1000;
        P = P/1000;
        Pb = Pb/1000;
        //from degc to K
        T = T + 273.15;
        Tb = Tb + 273.15;
        return (StrictMath.pow((Z*T*G),0.5))*Pb*Qv/(Nvpt*Zb*Tb*StrictMath.pow(D,2)*StrictMath.pow((DP*P),0.5));
    }
   
   //beta is independent function
   static double CalcBeta(double SM, double Co, double Yo) {
        double Out = 0.0;
        // Beta = (1 + (Co*Yo/SM)²)^-0.25; e.g. Co*Yo = SM gives 2^-0.25 ≈ 0.841. A larger SM
        // pushes beta toward 1.
        Out = 1 + StrictMath.pow(Co * Yo / SM, 2.0);
        Out = StrictMath.pow(Out, -0.25);
        return Out;
    }

   static double CalcBo(double SM, double Rd, int iFetp) {
        // initial beta estimate, depending on element type
        double Bo = 0.0;
        // For orifice and honed-meter types a Reynolds number of 200000 or less adds 0.06 inside
        // the square; e.g. SM=0.6 gives 2^-0.25 ≈ 0.841 above 200000 but 2.1236^-0.25 ≈ 0.828 at
        // or below it.
        if (IsFlgCornRadTap(iFetp) || IsFeHonMtr(iFetp)) {
            if (Rd > 200000) {
                Bo = 1 + StrictMath.pow((0.6 / SM), 2.0);
                Bo = StrictMath.pow(Bo, -0.25);
            } else {
                Bo = 1 + StrictMath.pow((0.6 / SM) + 0.06, 2.0);
                Bo = StrictMath.pow(Bo, -0.25);
            }
        } else {
            if (iFetp==gvar.FETP_VENT_ASCAST||iFetp==gvar.FETP_VENT_MACH||iFetp==gvar.FETP_VENT_ROUGH_WELD){            
                // Each of the three venturi kinds gets its own constant in place of the orifice
                // 0.6; the fourth venturi type is handled further down with its own offset.
                double k1 = 0.0;
            switch  (iFetp){
                case gvar.FETP_VENT_ASCAST: k1=0.984;
                break;
                case gvar.FETP_VENT_MACH: k1=0.995;
                break;
                case gvar.FETP_VENT_ROUGH_WELD: k1=0.985;
                break;
                }
             Bo = 1 + StrictMath.pow((k1/SM) , 2d);
             Bo = StrictMath.pow(Bo, -0.25);
               
            }else if (iFetp==gvar.FETP_NOZ_ASME_LR||iFetp==gvar.FETP_NOZ_ISO_LR){
            Bo = 1 + StrictMath.pow((0.9975/SM) , 2d);
            Bo = StrictMath.pow(Bo, -0.25);                
            }else if (iFetp==gvar.FETP_NOZ_ISA){
                // Nozzle types subtract an offset from constant/SM before squaring, unlike the
                // venturi and long-radius branches.
                Bo = 1 + StrictMath.pow((0.9944/SM - 0.118) , 2d);
                Bo = StrictMath.pow(Bo, -0.25);                
            }else if (iFetp==gvar.FETP_VENT_NOZ){
                Bo = 1 + StrictMath.pow((0.989/SM - 0.090) , 2d);
                Bo = StrictMath.pow(Bo, -0.25);                
            }
        }
        return Bo;    
    }

   static double CalcBoreAtTo(double df, double T, double To, double Ape, int iFetp,double Dbh) {
        double Out = 0.0;        
        // Divides the flowing bore by the expansion factor 1 + Ape*(T - To) to get the bore at the
        // reference temperature; non-nozzle, non-venturi types are first scaled by 1 -
        // 0.55*(Dbh/df)². E.g. df=50, Dbh=5, Ape=1.2E-05, T=120, To=20: 50*0.9945/1.0012 ≈ 49.665.
        if (IsFeVenturiNozle(iFetp)){
           Out = df/(1 + Ape * (T - To));            
        }else{ //Flange etc
           Out = df * (1 - 0.55 * StrictMath.pow(Dbh / df, 2)) / (1 + Ape * (T - To));            
        }     
        return Out;
    }
    
    static double CalcBoreAtTo(double df, double T, double To, double Ape, int iFetp) {
        // Both branches apply the same expansion factor, so iFetp has no effect on the result
        // here.
        double Out = 0.0;        
        if (IsFeVenturiNozle(iFetp)){
           Out = df/(1 + Ape * (T - To));            
        }else{ //Flange etc
           Out = df /(1 + Ape * (T - To));            
        }     
        return Out;
    }
    
    static double CalcBoreAtTf(double B, double D) {
        return D * B;
    }

    static double CalcDPn(double DP, double SRF) {
        // Pressure difference scales with the square of flow, so SRF=8 gives 0.64*DP and SRF=10
        // leaves DP unchanged.
        return DP * StrictMath.pow(SRF / 10, 2.0);
    }

    static double CalcSRF(double Qmax, double Qn) {
        // SRF is the normal-to-max flow ratio expressed out of 10, and CalcNorFlow is its inverse:
        // Qmax=100, SRF=8 gives Qn=80, and CalcSRF(100, 80) returns 8. A zero Qmax gives an
        // infinite or NaN result.
        return 10 * Qn / Qmax;
    }

    static double CalcNorFlow(double Qmax, double SRF) {
        return SRF * Qmax / 10;
    }
    
   static double CalcFs(double St, int iFluid) {
        // Only the steam fluid changes the factor; e.g. St=10 gives 1.074, and every other fluid
        // gets 1.
        double Fs = 1;
        if (iFluid == gvar.FLUID_STM) {
            Fs = 1 + (0.0074 * St);
        }
        return Fs;
    }

   static double CalcD(double Do, double T, double To, double Ap) {
        // Inverse direction of CalcBoreAtTo: grows the reference-temperature diameter Do to
        // temperature T.
        return Do * (1 + Ap * (T - To));
    }

   //1st four para should be in standard unit
   static double CalcRO(double G, double Z, double P, double T){
        // CalcRO, CalcSG and CalcZ each solve the same relation RO = N1*G*P/(Z*T), with P
        // converted from kPa to bar and T from °C to K; e.g. G=1, Z=1, P=101.325, T=15 gives about
        // 0.001225.
        double N1 = 3.483407;
        //from kpa to bara
        P = P / 1000;
        //convert temp to Kelvin
        T = T + 273.15;
        //Return Density                
        return (N1 * G * P)/(Z * T);
        
    }
   
   static double CalcSG(double RO, double Z, double P, double T){
        double N1 = 3.483407;
        //from kpa to bara
        P = P / 1000;
        //convert temp to Kelvin
        T = T + 273.15;
        //Return specific gravity
        return (RO * Z * T)/(N1 * P);    
    }
   
   static double CalcZ(double RO, double G, double P, double T){
        double N1 = 3.483407;
        //from kpa to bara
        P = P / 1000;
        //convert temp to Kelvin
        T = T + 273.15;
        //Return compressibility
        return (N1 * G * P)/(RO * T);
        
    }
        
    
////////////////////////////*************************//////////////////////////////  

    static double GetFeAlphaStd(double stdTemp, int iUm) {
        // Material index picks the element's expansion coefficient; indices 0 to 6 switch at 21,
        // taking the lower value below it and the higher at 21 or above, indices 7 to 14 are
        // fixed, and any other index returns 0.0, which removes the thermal correction.
        double Out = 0.0;
        try {
            switch (iUm) {
                case 0: //304SS
                    if (stdTemp < 21) {
                        Out = 9.0E-06;
                    } else {
                        Out = 1.2E-05;
                    }
                    break;
                case 1: //Hastelloy
                    if (stdTemp < 21) {
                        Out = 1.37E-05;
                    } else {
                        Out = 1.75E-05;
                    }
                    break;
                case 2: //CuNi 
                    if (stdTemp < 21) {
                        Out = 1.33E-05;
                    } else {
                        Out = 1.71E-05;
                    }
                    break;
                case 3: //Bronze
                    if (stdTemp < 21) {
                        Out = 1.26E-05;
                    } else {
                        Out = 1.62E-05;
                    }
                    break;
                case 4: //Mild Steel
                    if (stdTemp < 21) {
                        Out = 1.28E-05;
                    } else {
                        Out = 1.73E-05;
                    }
                    break;
                case 5: //PVC
                    if (stdTemp < 21) {
                        Out = 1.04E-05;
                    } else {
                        Out = 1.6E-05;
                    }
                    break;
                case 6: //316SS
                    if (stdTemp < 21) {
                        Out = 1.35E-05;
                    } else {
                        Out = 1.75E-05;
                    }
                    break;
                case 7:
                    Out = 1.01E-05;
                    break;
                case 8:
                    Out = 1.13E-05;
                    break;
                case 9:
                    Out = 1.2E-05;
                    break;
                case 10:
                    Out = 1.37E-05;
                    break;
                case 11:
                    Out = 1.33E-05;
                    break;
                case 12:
                    Out = 1.49E-05;
                    break;
                case 13:
                    Out = 8.5E-06;
                    break;
                case 14:
                    Out = 6.5E-06;
                    break;
            }
        } catch (ArithmeticException exc) {
            //do nothing.
        }
        return Out;
    }

   static double GetPipeAlphaStd(double stdTemp, int iUm) {
        // Only indices 0 and 1 are known, with the same values as element indices 0 and 4; any
        // other pipe index returns 0.0.
        double Out = 0.0;
        switch (iUm) {
            case 0: //304SS                
                if (stdTemp < 21) {
                    Out = 9.0E-06;
                } else {
                    Out = 1.2E-05;
                }
                break;
            case 1: //mild steel
                if (stdTemp < 21) {
                    Out = 1.28E-05;
                } else {
                    Out = 1.73E-05;
                }
                break;
        }
        return Out;
    }

   static double GetBoreTref(int iUm) {
        // Reference temperature in °C chosen by the DP unit index: indices 0 to 3 alternate 60 °F
        // and 68 °F converted to °C, 4 to 11 alternate 15 and 20, so even indices take the lower
        // value; any other index gives 0.0.
        double Out = 0.0;
        try {
            switch (iUm) {
                case 0:
                    Out = cOnvert.FahToCent(60);
                    break;
                case 1:
                    Out = cOnvert.FahToCent(68);
                    break;
                case 2:
                    Out = cOnvert.FahToCent(60);
                    break;
                case 3:
                    Out = cOnvert.FahToCent(68);
                    break;
                case 4:
                    Out = 15d;
                    break;
                case 5:
                    Out = 20d;
                    break;
                case 6:
                    Out = 15d;
                    break;
                case 7:
                    Out = 20d;
                    break;
                case 8:
                    Out = 15d;
                    break;
                case 9:
                    Out = 20d;
                    break;
                case 10:
                    Out = 15d;
                    break;
                case 11:
                    Out = 20d;
                    break;
            }
        } catch (ArithmeticException exc) {
            //do nothing.
        }
        return Out;
    }

    static boolean IsStdVolFlow(int iQUm) {
        boolean bOut = false;
        // True only for the seven listed flow units; cCalcBore then converts flow using the base
        // density ROb instead of the flowing density RO.
        if (iQUm == gvar.QUNIT_SCFM || iQUm == gvar.QUNIT_SCFH || iQUm == gvar.QUNIT_SCFD || iQUm == gvar.QUNIT_SUSBPD || iQUm == gvar.QUNIT_NM3PERMIN || iQUm == gvar.QUNIT_NM3PERHR || iQUm == gvar.QUNIT_NM3PERDAY) {
            bOut = true;
        }
        return bOut;
    }
    
    static boolean IsFeVenturiNozle(int iFetp){
        boolean bOut = false;
        // Covers the three nozzle types and the four venturi types; IsFeVenturi below returns true
        // only for the four venturi types.
        if (iFetp == gvar.FETP_NOZ_ISA || iFetp == gvar.FETP_NOZ_ISO_LR || iFetp == gvar.FETP_NOZ_ASME_LR  ||iFetp == gvar.FETP_VENT_NOZ ||iFetp == gvar.FETP_VENT_ASCAST ||iFetp == gvar.FETP_VENT_MACH ||iFetp == gvar.FETP_VENT_ROUGH_WELD) {
            bOut = true;
        }
        return bOut;        
    }
    
    static boolean IsFeVenturi(int iFetp){  //Excluding nozzles
        boolean bOut = false;
        if (iFetp == gvar.FETP_VENT_NOZ || iFetp == gvar.FETP_VENT_ASCAST || iFetp == gvar.FETP_VENT_MACH || iFetp == gvar.FETP_VENT_ROUGH_WELD) {
            bOut = true;
        }
        return bOut;        
    }
        
    static boolean IsFlgCornRadTap(int iFetp){
       boolean bOut = false;
       switch(iFetp) {
       case gvar.FETP_ORF_FLG_TAP: bOut = true; break;
       case gvar.FETP_ORF_CORN_TAP: bOut = true; break; 
       case gvar.FETP_ORF_RAD_TAP: bOut = true; break;
       }
       return bOut;
    }
    
    static boolean IsFeHonMtr(int iFetp){
       boolean bOut = false;
       switch(iFetp) {
       case gvar.FETP_HON_CORN_TAP: bOut = true; break;
       case gvar.FETP_HON_FLG_TAP: bOut = true; break; 
       }
       return bOut;
    }    
       
     static boolean IsFlowFlashing(double DP, double P1, double Pv, int iFluid) {
        // Check flashing condition  
        boolean bOut = false;
        // Only liquids can flash: true when Pv is strictly above the downstream pressure P1 - DP,
        // e.g. P1=500, DP=100, Pv=450 gives 450 > 400; equality gives false.
        if (iFluid == gvar.FLUID_LIQ) { //liquid
            if (Pv > (P1-DP)){
               bOut = true;
            }
        }    
        return bOut; //DP,P1,Pv are in std unit
    }
    
    static boolean IsPressRatOk(double DP, double P1, int iFluid,float Llim) { //param in stdunit
            // Check the pressure ratio only for Gas & Vapour Phase
            boolean bOut = false;
            double P2 = P1 - DP;
            // Liquids always pass; gas or vapour passes when P2/P1 is at least Llim, e.g. P1=200,
            // DP=50 gives 0.75. A zero P1 gives NaN and so false.
            if (iFluid != gvar.FLUID_LIQ) { //gas or vap
                if((P2 / P1)>=Llim){
                  bOut = true;
                }
             }else{
                bOut = true;
             }      
            return bOut;
        }

    static String GetDPlossUnit(String sIn) {
        String Out = "";
        char ch;
        // Copies characters up to the first '@', then trims and adds one leading space, so "mmH2O
        // @ 20C" gives " mmH2O"; with no '@' the whole trimmed string is used, and an empty string
        // gives " ".
        for (int i = 0; i < sIn.length(); i++) {
            ch = sIn.charAt(i);
            if (ch == '@') {
                break;
            }
            Out = Out + Character.toString(ch);
        }
        return " " + Out.trim();
    }
    
    static String GetBoreLabel(String sIn) {       
        sIn = sIn.trim(); //sIn length must be at least 4
        // Takes the last four characters of the trimmed input, e.g. "abc 20 C" gives "Bore Size @
        // 20 C "; fewer than four characters throws StringIndexOutOfBoundsException.
        int iIndex = (sIn.length()); 
        return "Bore Size @ " + sIn.substring(iIndex - 4) + " ";
    }
}
