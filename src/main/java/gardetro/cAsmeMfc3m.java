package gardetro;

import java.util.Formatter;

/**
 * feat: Sub class for flow calculation approach used in ASME MFC-3M
 */

class cAsmeMfc3m 
{
//===========================================================================
//         Declaration:
//         Private member variables:
//         
//============================================================================
    private boolean bFeVenNoz;
    private boolean bFeOrf;
    private boolean bFeVen;
    private boolean bErrMsg;
    private boolean bPratOk;
    private boolean bQFlashing;
    
    private double Sy;  // uncertainty of expansibility factor
    private double Sc;  // uncertainty of flow coefficient
    
    private double Spe;
    private double Sp;
    private double Sro;
    private double Sdp;
    
    private final float PRESS_RAT_LLIM = 0.800f;  // lower limit for pressure ratio P2/P1
//====================================================================================
//
//        Function: CalcBoreSize 
//               IN: cFeVar ptr to flow calculation data structure
//              OUT: ptr data structure with calculated flow data and properties
//            feat: main calculation procedure for ASME MFC-3M flow calculation,
//                This is the entry point for the main flow calculation method, 
//
//====================================================================================    
    void CalcBoreSize(cFeVar std)  // ptr to all calculated data    
    {
    	//====================================================================================   
    	// iLoop: iteration loop counter
    	// Bo: initial beta estimate
    	//
    	//====================================================================================   	 	 	         
        int iLoop;

        double Bo;
        double SM;
        double deltaB;  
        double Fs = 1.0;
        
        // The uncertainty inputs are copied into fields here because CalcUncertainty reads them
        // from fields, not from its arguments.
        Spe = std.Spe;
        Sp = std.Sp;
        Sro = std.Sro;
        Sdp = std.Sdp;
        
        bFeVenNoz = cFeLib.IsFeVenturiNozle( std.iFeType);
        bFeOrf = cFeLib.IsFlgCornRadTap( std.iFeType);
        bFeVen = cFeLib.IsFeVenturi( std.iFeType);
        
        // These flags are stored in fields because CalcY, CalcC, CalcDPloss and CheckErrMsg read
        // them instead of taking them as arguments, so they must be set before any of those calls.
        bPratOk = cFeLib.IsPressRatOk( std.DP ,std.P ,std.iFluid, PRESS_RAT_LLIM);
        bQFlashing = cFeLib.IsFlowFlashing( std.DP, std.P ,std.Pv ,std.iFluid);
// Part1. Resized inside diam. for flow element and pipe and calculate
        std.D = cFeLib.CalcD( std.Do, std.T, std.To, std.Ap);
        std.Rd = cFeLib.CalcRdn( std.Wn, std.N, std.D);
        std.DPn = cFeLib.CalcDPn( std.DP, std.SRF);
// Part2. Calculate the beta ratio using calculated Reynold no.        
        SM = cFeLib.CalcSM( std.Wn, std.D, std.RO, std.DPn, Fs);
        Bo = cFeLib.CalcBo( SM, std.Rd, std.iFeType);
        // The beta iteration is capped at 100 passes; each pass recomputes Y and C from the
        // previous beta, then a new beta, stopping once the relative change falls below 1e-05
        // (e.g. Bo 0.50000 to B 0.500004 is 8e-06 and stops).
        for( iLoop= 0; iLoop < gvar.LOOP_NO; iLoop++)
        {
        	std.Y = CalcY( Bo, std.DPn, std.P, std.K, std.iFluid);

        	std.C = CalcC( Bo, std.Rd, std.D, std.iFeType);
        	std.B = cFeLib.CalcBeta( SM, std.C, std.Y);
        	// Caculate fractional div of beta with initial and next beta values.
            deltaB = StrictMath.abs((( Bo - std.B) / Bo));
            if( deltaB < gvar.PRECISION_CRIT)
            { break; }
            // On convergence the loop breaks before this line, so iLoop stays below 100; only a
            // run that never converges leaves iLoop at 100, which CheckErrMsg reports.
            Bo = std.B;  // reassign the value 
        }
        // Part3. calculate bore at operating temp. (Tf)
        std.df = cFeLib.CalcBoreAtTf( std.B, std.D);
        // Part4. calculate bore at standard cond. (To)
        std.d_o = cFeLib.CalcBoreAtTo( std.df, std.T, std.To, std.Ape, std.iFeType);
        // Part5. bore reynold no. from pipe reynold no. and beta
        std.Re = std.Rd / std.B;
        // Part6. permanent pressure loss
        std.DPloss = CalcDPloss( std.B, std.C, std.DPn, std.VenPhi, std.iFeType);
        // part7. check error condition or result
        std.sbErrMsg = CheckErrMsg( std.B, std.Rd, std.d_o, std.D,  std.iFeType, std.Do, iLoop); 
        // Part8. Uncertainity calculation.
        std.Sq = CalcUncertainty( std.B, std.DPn, std.D, std.P, std.K, std.iFeType, std.iFluid );
        // for use in estimate uncertainty
        std.bErrMsg = bErrMsg;
        std.Sc = Sc;
        std.Sy = Sy;
    } // end CalcBoreSize
// ========================================================================================
// Function: CalcC
//            feat: calculate flow coefficient 
// ========================================================================================
    
    private double CalcC( double Bo, double Rd, double D, int iFetp)
    {
///////////////////////////
//    D: Pipe Inside Diameter in mm
//    L1: upstream tap distance divided by D
//    L2: downstream tap distance divided by D
//////////////////////////
    	
    	double Out = 0.0;
        double L1, L2, M2, A, B4, out1, out2, out3, out4, out5;
        
        if( bFeOrf) // orifice plate
        {
            if( iFetp == gvar.FETP_ORF_CORN_TAP)
            {
                // Taps at the plate faces give L1 and L2 of 0, so the exp terms in equation #4
                // become 1 and M2 becomes 0.
                L1 = 0;
                L2 = 0;
            }
            else if( iFetp == gvar.FETP_ORF_RAD_TAP)
            {
                // For this tap type L1 is fixed at 1 and L2 at 0.47, independent of pipe size.
                L1 = 1;
                L2 = 0.47;
            }
            else
            {
                // Fallback taps sit one inch from the plate on each side, so L1 and L2 both scale
                // with D in mm; e.g. D 101.6 gives 0.25.
                L1 = 25.4 / D;  // 1 in tap distance, D in mm
                L2 = L1;
            }
            // M2 divides by 1 - Bo and so requires Bo below 1.
            M2 = (2 * L2) / (1 - Bo);
            // A and equation #2 divide by Rd, so Rd must be positive.
            A = StrictMath.pow( (19000 *(Bo / Rd)), 0.8);
            B4 = StrictMath.pow( Bo, 4);
        // equation #1
            out1 = 0.5961 + 0.0261 * StrictMath.pow( Bo, 2) 
                    - 0.216 * StrictMath.pow( Bo, 8);  
        // equation #2
            out2 = 0.000521 * StrictMath.pow( (1.0E6 * (Bo/Rd)), 0.7);
        // equation #3
            out3 = (0.0188 + 0.0063 * A) * StrictMath.pow( Bo, 3.5)
                    * StrictMath.pow( (1.0E6 / Rd), 0.3);               

        //equation #4
            out4 = (0.043 + 0.080 * StrictMath.exp( -10* L1) 
                    - 0.123 * StrictMath.exp( -7* L1)) 
                        * (1.0 - (0.11 * A)) * (B4 / (1.0 - B4));
        // equation #5
            out5 = 0.031  *(M2 - 0.8 * StrictMath.pow( M2, 1.1)) 
                    * StrictMath.pow( Bo, 1.3);
        // Summing each equation for C
            Out  = out1 + out2 + out3 + out4 - out5;

            // The small-pipe term is added only below 2.8 in; e.g. D 50.8 mm and Bo 0.5 adds 0.011
            // * 0.25 * 0.8 = 0.0022.
            if( D < 71.12)   // correction for pipe less than 71.12 mm (2.8 inch)
            {Out = Out+ 0.011 * ( 0.75 - Bo) * ( 2.8 - (D / 25.4));}
        }
        else  // non-orifice flow element       
        {
            // Element types not listed in either branch leave C at 0.0, which would make the later
            // beta step divide by zero if CalcBeta divides by C.
            if( iFetp == gvar.FETP_NOZ_ISA)
               Out = 0.9900 - 0.2262 * StrictMath.pow( Bo, 4.1) 
                    - (0.00175 * StrictMath.pow( Bo, 2)
                    - 0.0033 * StrictMath.pow( Bo, 4.15))
                    * StrictMath.pow( (1.0e6 / Rd), 1.15);
            
            else if( iFetp == gvar.FETP_NOZ_ASME_LR)
                Out = 0.99650 - 0.00653 * StrictMath.pow( Bo, 0.5)
                        * StrictMath.pow( (1.0E6 / Rd), 0.5);
            
            else if( iFetp == gvar.FETP_VENT_NOZ)
                Out = 0.98580 - 0.19600 * StrictMath.pow( Bo, 4.5);
            
            else if( iFetp == gvar.FETP_VENT_ASCAST)
                Out = 0.984;  // constant
            
            else if( iFetp == gvar.FETP_VENT_MACH)
                Out = 0.995; // constant
            
            else if( iFetp == gvar.FETP_VENT_ROUGH_WELD)
                Out = 0.985; // constant
        }        
        
        return Out; 
    } // end CalcC
   
// ========================================================================================
// Function: CalcY
//            feat:  calculate expansibility factor based on pressure ratio
// ========================================================================================
    
    private double CalcY( double Bo, double DPn, double P1, double K, int iFluid)
    {
    	double Out = 0.0;
/////////////////////////////
//    Y: dimentionless expansible factor
//    P1: Line pressure measured at the upstream tap, (P1) P1 = P
//    P2: Line pressure measured at the downstream tap, (P2) P2 = P - dP
//    beta = asme beta  
//    dP: Pressure difference between inlet and outlet
//    K = k = Ratio of ideal gas specific heats, i.e. Cp/Cv
//    Y = assuming ASME MFC-3M

// Variable declaration
/////////////////////////////        
        double k1, k2, Q, Bo4, P2; 
        
        // iFluid 0 is treated as liquid, for which Y is exactly 1; every other value takes the gas
        // path.
        if( iFluid == gvar.FLUID_LIQ)  // liquid
            return Out= 1.0;
        else  // iFluid = GAS, STM
        {
            if( bFeVenNoz) // Venturi and nozzle
            {
                // Q is the pressure ratio P2/P1; e.g. P1 100 and DPn 10 give Q 0.9. Q of 1 (zero
                // DPn) makes the last factor 0/0.
                Q = (P1 - DPn) / P1;
                Bo4 = StrictMath.pow( Bo, 4);
                k1 = StrictMath.pow( Q, (2/K));
                k2 = StrictMath.pow( Q, ((K - 1)/K));
                // Requires K not equal to 1, since K - 1 is a divisor.
                Out = ((K *k1)/(K - 1))*((1 - Bo4)/(1 - Bo4 * k1))*((1 - k2)/(1 - Q));
                Out = StrictMath.pow( Out, 0.5);
            }
            else // orifice
            {
                Bo4 = StrictMath.pow( Bo, 4);
                P2 = P1 - DPn;
                // The orifice formula uses (P2/P1)^(1/K); e.g. beta 0.5, ratio 0.9 and K 1.4 give
                // Y near 0.973.
                Out = 1.0 - (0.351 + 0.256 *Bo4 
                        + 0.930 * StrictMath.pow( Bo, 8)
                        ) * ( 1 - StrictMath.pow( (P2 / P1), (1 / K )));
            }
        }
        return Out;
    } // end CalcY
   
// ========================================================================================
// Function: CalcDPloss
//            feat:  calculate permanent pressure loss
// ========================================================================================

    private double CalcDPloss( double B, double C, double DP, double phi, int iFetp)
    {
    	double Out = 0.0;
        double tmp, S7, S15;
        double B2;

        if( bFeVen )   // venturi: loss depends on divergent cone angle phi
        {
            S7 = 0.218 - 0.420 * B + 0.380 * StrictMath.pow( B, 2);
            S15 = 0.436 - 0.860 * B + 0.590 * StrictMath.pow( B, 2);
            // The venturi loss uses the 7-degree coefficient at or below 7 degrees and the
            // 15-degree one at or above 15.
            if( phi <= 7)
               Out = S7 * DP;
            else if( phi >= 15)
                Out = S15 * DP;
            else // interpolate between 7 and 15 degrees
            {
                // Linear blend between the two angle coefficients; e.g. phi 11 is halfway, taking
                // the mean of S7 and S15.
                Out = S7 + (S15 - S7) * ((phi - 7) / 8.0);
                Out = Out* DP;
            }
        }
        else
        {
            B2 = StrictMath.pow( B, 2);
            // Non-venturi types, nozzles included, use the orifice-style loss ratio built from
            // beta and C, scaled by DP.
            tmp = 1.0 - ( StrictMath.pow( B, 4)) * ( 1.0 - (StrictMath.pow( C, 2)));
            tmp = StrictMath.pow( tmp, 0.5);
            Out = ((tmp- (C * B2)) / (tmp + (C * B2))) * DP;
        }
        return Out;
    } // end CalcDPloss
   
// ========================================================================================
// Function: CheckErrMsg
//            feat:  test if calculated data is ok or invalid
// ========================================================================================

    
    private StringBuffer CheckErrMsg( double B, double Rd, double d_o, double D, int iFetp, double Do, int iLoop)
    {
        StringBuffer Err = new StringBuffer( 255);
        double dLo = 0.0;
        int DLo = 50;
        int DHi = 1000;
        double BLo = 0.1;         
        double BLo2 = 0.440;
        double BHi = 0.750;
        int RdLo = 5000;
        int RdLo2 = 20000;
        double RdLo3 = 0.0;
        int RdHi = 10000000;
        // sRef is overwritten by each element branch, so the reference attached to earlier
        // messages differs from later ones.
        String sRef = " Refer to ASME MFC-3M Sec 2-4.3.1 ";
/////////////////////////////////////////////////
// Prelimiary error or condition message
/////////////////////////////////////////////////
        bErrMsg = false;

        if( bQFlashing)
        {
            Err.append(gvar.MSG_QFLASHING + "\n");
        }
        
        if( bPratOk == false)
        {
            sRef = " Refer to ASME MFC-3M Sec 2-4.3.2.2, 3-4.1.6.3 ";
            Err.append(gvar.MSG_PRESS_RAT1 + Float.toString( PRESS_RAT_LLIM) + "\n"
                    + gvar.MSG_PRESS_RAT2 + "\n");
        }
        if( iLoop >= gvar.LOOP_NO)
        {
            Err.append(gvar.MSG_ITER_HI + "\n");
        }
/////////////////////////////////////////////////
// Start of error-checking for each flow element
/////////////////////////////////////////////////
        if( iFetp== gvar.FETP_ORF_FLG_TAP)
        {
            dLo = 12.5;
            DLo = 50;
            DHi = 1000;
            BLo = 0.1;
            BHi = 0.75;
            RdLo = 5000;
            // For iFetp 0 the Reynolds limit grows with beta squared and pipe diameter; e.g. B 0.5
            // and D 100 give 4250.
            RdLo3 = 170.0* StrictMath.pow(B, 2) * D;
            sRef = " Refer to ASME MFC-3M Sec 2-4.3.1a ";
            if( d_o < dLo)
            {
            Err.append( gvar.MSG_BORE_GEQ + Double.toString( dLo) + "mm,"
                    + sRef + gvar.MSG_INC_LINE + "\n");
            }
 // end d_o check
            if( (Do < DLo) || (Do> DHi))
            {
            Err.append(gvar.MSG_PIPE_BET + Integer.toString( DLo) + "mm (2in)" 
                    + " to " + Integer.toString( DHi) + "mm (40in)" + sRef + "\n");
            }  // end D_o check
            if ((B < BLo) || (B > BHi))
            {
            Err.append(gvar.MSG_BETA_BET + Double.toString( BLo) + " to "
                    + Double.toString( BHi) + sRef + "\n");
            }  // end beta check 
            if( (Rd < RdLo) || (Rd < RdLo3))
            {   
            Err.append(gvar.MSG_RD_GEQ + Integer.toString( RdLo)
                    + " and " + new Formatter().format("%.0f", RdLo3).toString() + sRef + "\n");
            }
        }  // end iFetp 0
        else if( iFetp== gvar.FETP_ORF_CORN_TAP || iFetp== gvar.FETP_ORF_RAD_TAP)
        {
            dLo = 12.5;
            DLo = 50;
            DHi = 1000;
            BLo = 0.1;     
            BLo2 = 0.56;
            BHi = 0.75;
            RdLo = 5000;
            // For iFetp 1 and 2 the limit is 16000 * beta squared and applies only when beta
            // exceeds 0.56; e.g. B 0.7 gives 7840.
            RdLo3 = 16.0* 1000* StrictMath.pow( B, 2);
            sRef = " Refer to ASME MFC-3M Sec 2-4.3.1b ";
            if( d_o < dLo)
            {
                Err.append( gvar.MSG_BORE_GEQ + Double.toString( dLo) + "mm,"
                        + sRef + gvar.MSG_INC_LINE + "\n");
            }
 // end d_o check
            if( (Do < DLo) || (Do> DHi))
            {
                Err.append(gvar.MSG_PIPE_BET + Integer.toString( DLo) + "mm (2in)" 
                        + " to " + Integer.toString( DHi) + "mm (40in)" + sRef + "\n");
            }  // end D_o check
            if ((B < BLo) ||( B > BHi))
            {
                Err.append(gvar.MSG_BETA_BET + Double.toString( BLo) + " to "
                        + Double.toString( BHi) + sRef + "\n");
            }  // end beta check 
            // Below the lower beta bound neither Reynolds check fires, since the beta message
            // already covers that case.
            if( (B >= BLo)&&( B<= BLo2))
            {
                if( Rd < RdLo)
                {
                    Err.append(gvar.MSG_RD_GEQ + Integer.toString( RdLo)
                            + sRef);
                }
            }
            else if( (B > BLo2))
            {
                if( Rd < RdLo3)
                {
                    Err.append(gvar.MSG_RD_GEQ 
                        + new Formatter().format("%.0f", RdLo3).toString() + sRef );
                }
            } // end B > BLo2
        }
        else if( iFetp == gvar.FETP_NOZ_ISA)
        {
            DLo = 50;
            DHi = 500;
            BLo = 0.30;
            BLo2 = 0.440;
            BHi = 0.80;
            RdLo = 70000;
            RdLo2 = 20000;
            RdHi = 10000000;
            sRef = " Refer to ASME MFC-3M Sec 3-4.1.6.1 ";
            if( (Do < DLo) || (Do> DHi))
            {
                Err.append(gvar.MSG_PIPE_BET + Integer.toString( DLo) + "mm (2in)" 
                        + " to " + Integer.toString( DHi) + "mm (20in)" + sRef + "\n");
            }  // end D_o check
            if ((B < BLo) || (B > BHi))
            {
                Err.append(gvar.MSG_BETA_BET + Double.toString( BLo) + " to "
                        + Double.toString( BHi) + sRef + "\n");
            }  // end beta check  
            if( (B >= BLo) && (B < BLo2)) 
            {
                if( Rd < RdLo || Rd > RdHi)
                {
                    Err.append(gvar.MSG_RD_BET + Integer.toString( RdLo)
                            + " to " + Integer.toString( RdHi) + sRef + "\n");
                }
            }
            else if( (B >= BLo2) && B<= BHi)
            {
                if( (Rd < RdLo2) || (Rd > RdHi))
                {
                    Err.append(gvar.MSG_RD_BET + Integer.toString( RdLo2)
                            + " to " + Integer.toString( RdHi) + sRef + "\n");
                }
            }    	
        }  // end iFetp 5
        else if( iFetp == gvar.FETP_NOZ_ASME_LR)
        {
            // Types 4, 6, 7, 8 and 9 only set limits here; the checks themselves run in the shared
            // block below.
            DLo = 50;
            DHi = 630;
            BLo = 0.2;
            BHi = 0.8;
            RdLo = 10000;
            RdHi = 10000000;
            sRef = " Refer to ASME MFC-3M Sec 3-4.2.6.1 ";
        }
        else if( iFetp == gvar.FETP_VENT_ASCAST)
        {
            DLo = 100;
            DHi = 1200;
            BLo = 0.30;
            BHi = 0.75;
            RdLo = 200000;
            RdHi = 6000000;
        sRef = " Refer to ASME MFC-3M Sec 4-4.5.2 ";
        }    
        else if( iFetp == gvar.FETP_VENT_MACH)
        {
            DLo = 50;
            DHi = 250;
            BLo = 0.30;
            BHi = 0.75;
            RdLo = 200000;
            RdHi = 6000000;
            sRef = " Refer to ASME MFC-3M Sec 4-4.5.3 ";
        }    
        else if( iFetp == gvar.FETP_VENT_ROUGH_WELD)
        {
            DLo = 100;
            DHi = 1200;
            BLo = 0.30;
            BHi = 0.75;
            RdLo = 200000;
            RdHi = 6000000;
            sRef = " Refer to ASME MFC-3M Sec 4-4.5.4 ";
        
        }   
        else if( iFetp == gvar.FETP_VENT_NOZ)
        {
            dLo = 50.0;
            DLo = 65;
            DHi = 500;
            BLo = 0.316;
            BHi = 0.775;
            RdLo = 150000;
            RdHi = 2000000;
            sRef = " Refer to ASME MFC-3M Sec 3-4.3.4.1 ";
        }
/////////////////////////////////////////////////
// Continue for non-orifice flow element
/////////////////////////////////////////////////
        if( bFeVen || iFetp== gvar.FETP_NOZ_ASME_LR)  // venturi or nozzle
        {
// Condition for bore size at std
            if ( d_o < dLo)
            {
                Err.append( gvar.MSG_BORE_GEQ + Double.toString( dLo) 
                        + "mm," + sRef + gvar.MSG_INC_LINE + "\n");
            }  
            if ((Do < DLo) || (Do > DHi))
            {
                Err.append(gvar.MSG_PIPE_BET + Integer.toString( DLo) + "mm" 
                        + " to " + Integer.toString( DHi) + "mm" + sRef + "\n");
            }  // end D_o check
            if ((B < BLo) ||( B > BHi))
            {
                Err.append(gvar.MSG_BETA_BET + Double.toString( BLo) + " to "
                        + Double.toString( BHi) + sRef + "\n");
            }  // end beta check  
            if (( Rd < RdLo) || (Rd > RdHi))
            {
                Err.append(gvar.MSG_RD_BET + Integer.toString( RdLo)
                        + " to " + Integer.toString( RdHi) + sRef + "\n");
            }        
        } // end FeVen or iFetp 4
        // A non-empty buffer, from any check, marks the result as an error for CalcUncertainty.
        if( Err.length() != 0)
        { bErrMsg = true;}
        
        return Err;
    }  // end CheckErrMsg


// ========================================================================================
//
// Function: CalcUncertainty
//               IN: B - beta, DP - diff. pressure, D - pipe ID, P1 - upstream pressure,
//                   K - specific heat ratio, iFetp - flow elem type, iFluid - fluid type
// ========================================================================================
    
    private double CalcUncertainty( double B, double DP, double D, double P1, double K, int iFetp, int iFluid)
    {
        double Sq = 0.0;
    	// When any error was found, Sc and Sy are zeroed and the total uncertainty is reported as
    	// 0.
    	if (bErrMsg == true)
        { 
            Sc = 0.00;  // flow coefficient
            Sy = 0.00;  // expansibility factor
            return Sq;
        }  // have been checked for out of range and invalid points
        else
        {
		Sy = 0.00;  // liquid; the gas branches below set it
		if( iFetp == gvar.FETP_ORF_CORN_TAP || iFetp == gvar.FETP_ORF_RAD_TAP || iFetp == gvar.FETP_ORF_FLG_TAP )  // orifice
		{
			// Orifice Sc is piecewise in beta; e.g. B 0.7 gives 1.667 * 0.7 - 0.5, about 0.667.
			// Outside 0.1 to 0.75 Sc keeps its previous value.
			if( B >= 0.10 && B < 0.20)
			{ Sc = 0.7 - B;}
			else if( B >= 0.20 && B <= 0.60)
			{ Sc = 0.5;}
			else if( B > 0.60 && B <= 0.75)
			{ Sc = 1.667* B - 0.5;}
			if( D < 71.12)  // 2.8 inch or 71.12mm
	    	{ Sc += 0.9* ( 0.75 - B)*( 2.8 - (D/ 25.4));}   // D in mm
			// Sy is only set for gases; for liquid it stays 0.
			if( iFluid != gvar.FLUID_LIQ)
			{ Sy = (3.500* DP / ( K* P1));}
			}
		else if( iFetp == gvar.FETP_NOZ_ASME_LR)
		{ 
			if( B >= 0.20 && B <= 0.80)
			{Sc = 2.00;}
			if( iFluid != gvar.FLUID_LIQ)
			{ Sy = (((4 + 100* StrictMath.pow( B, 8))* DP)/ ( P1));}
		}
		else if( iFetp == gvar.FETP_NOZ_ISA)
		{ 
			if( B <= 0.60)
			{Sc = 0.8;}
			else if( B > 0.60)
			{Sc = (2*B -0.4);}
			if( iFluid != gvar.FLUID_LIQ)
			{ Sy = (((4 + 100* StrictMath.pow( B, 8))* DP)/ ( P1));}
		}
		else if( iFetp == gvar.FETP_VENT_ASCAST)
		{ 
			Sc= 0.75;
			if( iFluid != gvar.FLUID_LIQ)
			{ Sy = (((4 + 100* StrictMath.pow( B, 8))* DP)/ ( P1));}
		}
		else if( iFetp == gvar.FETP_VENT_MACH)
		{ 
			Sc = 1.0;
			if( iFluid != gvar.FLUID_LIQ)
			{ Sy = (((4 + 100* StrictMath.pow( B, 8))* DP)/ ( P1));}
		}
		else if( iFetp == gvar.FETP_VENT_ROUGH_WELD)
		{ 
			Sc = 1.50;
			if( iFluid != gvar.FLUID_LIQ)
			{ Sy = (((4 + 100* StrictMath.pow( B, 8))* DP)/ ( P1));}
		}
		else if( iFetp == gvar.FETP_VENT_NOZ)
		{
			Sc = 1.20 + 1.5* StrictMath.pow( B, 4);
			if( iFluid != gvar.FLUID_LIQ)
			{Sy = (((4 + 100* StrictMath.pow( B, 8))* DP)/ ( P1));}
		}
        double B4 = StrictMath.pow( B, 4);
   	 	// The total is a root-sum-square of the component uncertainties, with pipe and element
   	 	// diameter terms weighted by beta factors and DP and density each weighted by 0.25.
   	 	Sq = ( StrictMath.pow( Sc, 2)+ StrictMath.pow( Sy, 2) 
   		  + StrictMath.pow(( 2*B4/ (1- B4)), 2)*StrictMath.pow( Sp, 2)
   	 	  + StrictMath.pow(( 2/ (1- B4)), 2)*StrictMath.pow( Spe, 2)
   	 	  + 0.25* StrictMath.pow( Sdp, 2)
   	 	  + 0.25*StrictMath.pow( Sro, 2));
   	 	Sq = StrictMath.pow( Sq, 0.5);
        }  // end else
   	 	return Sq;
    }  // end Uncertainty

}
