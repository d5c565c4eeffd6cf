/*
 * Static unit conversions for a flow calculation: each XToStdUnit turns a user value into one
 * fixed unit, and the matching XToUserUnit turns it back. A unit-code integer selects the factor
 * in a switch or if-chain. Any code without a case leaves the result at 0. The pipe-size pair maps
 * nominal diameters through the shared arPipeDia table.
 */
package gardetro;

class cOnvert {
	
	
	/**
	 * Linear search on column 0 with exact float equality, returning 0 when no row matches; for
	 * example 50 gives 2.
	 */
	static float DnToNps(float fDN)
	{
		float fNps=0;
		
		for(int irw=0; irw<arPipeDia.length; irw++)
		{
			if(arPipeDia[irw][0] == fDN)
			{
				fNps = arPipeDia[irw][1];
				break;
			}
		}
		return fNps;
	}
	
	/**
	 * Reverse lookup on column 1. The float must equal a table entry exactly, so 0.375f gives 10,
	 * while a value that only rounds to 0.375 gives 0.
	 */
	static int NpsToDn(float fNps)
	{
		int iDN=0;
		
		for(int irw=0; irw<arPipeDia.length; irw++)
		{
			if(arPipeDia[irw][1] == fNps)
			{
				iDN = (int)(arPipeDia[irw][0]);
				break;
			}
		}
		return iDN;
	}
	
	/**
	 * The labelled cases convert to kg/m3. Case 1 multiplies by 1728 (cubic inches per cubic foot)
	 * before applying the lb/ft3 factor.
	 */
	static double DensityToStdUnit(double RO,int iUm)
	{
		double Out=0;
		try
		{
			
			switch(iUm)
			{
			case 0://lb/ft3
				Out=RO*16.018463374;
				break;
			case 1://lb/in3
				Out=RO*1728*16.018463374;
				break;
			case 2://kg/m3
				Out=RO;
				break;
			case 3:
				Out=RO*1000;
				break;
			}
		}
		catch(ArithmeticException exc)
		{
			
		}
		return Out ;
	}
	
	/**
	 * Returns kg/s. Mass units only need scaling, while volume units are first turned into m3 and
	 * then multiplied by RO, so RO must be in kg/m3.
	 */
	static double FlowToStdUnit(double Q,double RO,int iUm)
	{
		double dTmp;
		try
		{
			if(iUm==0)
			{//lbm/s
				return (Q*0.45359237);
			}
			else if(iUm==1)
			{//lbm/min
				return (Q*0.45359237/60);
			}
			else if(iUm==2)
			{//lbm/hr
				return (Q*0.45359237/(60*60));
			}
			else if(iUm==3)
			{//lbm/day
				return ((Q*0.45359237)/(24*60*60));
			}
			else if(iUm==4)
			{//short-ton/hr
				return (Q*907.18474/(60*60));
			}
			else if(iUm==5)
			{//short-ton/day
				return (Q*907.18474/(24*60*60));
			}
			else if(iUm==6)
			{
				// Gallons become litres, the factor 60 makes the rate per hour, and /1000 gives
				// m3. Multiplying by RO and dividing by 3600 then gives kg/s. Case 7 skips the 60
				// and case 8 divides by 24.
				dTmp=Q*3.785411784*60;
				dTmp/=1000;
				return (dTmp*RO/3600);
			}
			else if(iUm==7)
			{
				dTmp=Q*3.785411784;
				dTmp/=1000;
				return (dTmp*RO/3600);
			}
			else if(iUm==8)
			{
				dTmp=Q*3.785411784/24;
				dTmp/=1000;
				return (dTmp*RO/3600);
			}
			else if(iUm==10 || iUm==14)
			{
				dTmp=Q*28.316846592*60;
				dTmp/=1000;
				return (dTmp*RO/3600);
			}
			else if(iUm==11 || iUm==15)
			{
				dTmp=Q*28.316846592;
				dTmp/=1000;
				return (dTmp*RO/3600);
			}
			else if(iUm==12 || iUm==16)
			{
				dTmp=Q*28.316846592/24;
				dTmp/=1000;
				return (dTmp*RO/3600);
			}
			else if(iUm==9 || iUm==13)
			{
				// Cases 9 and 13 follow the same per-day pattern as case 8, using their own volume
				// factor.
				dTmp=Q*119.240471196/24;
				dTmp/=1000;
				return (dTmp*RO/3600);
			}			
			else if(iUm==17)
			{//kg/s
				return (Q);
			}
			else if(iUm==18)
			{//kg/min
				return (Q/60);
			}
			else if(iUm==19)
			{//kg/hr
				return (Q/60/60);
			}
			else if(iUm==20)
			{//kg/day
				return (Q/24/60/60);
			}
			else if(iUm==21 || iUm==24)
			{//m3/min
				dTmp=Q*60;
				return (dTmp*RO/3600);
			}
			else if(iUm==22 || iUm==25)
			{//m3/hr				
				// Example: Q=36 m3/hr and RO=1000 give 36*1000/3600 = 10 kg/s.
				return (Q*RO/3600);
			}
			else if(iUm==23 || iUm==26)
			{//m3/day
				dTmp=Q/24;
				return (dTmp*RO/3600);
			}
		}
		catch(ArithmeticException exc)
		{
			
		}		
		return 0;
	}
	
	/**
	 * Even codes are absolute pressures. Odd codes are gauge pressures and add 101.325 kPa, so 0
	 * psig becomes 101.325 kPa.
	 */
	static double PressToStdUnit(double P,int iUm)
	{
		double Out=0;
		try
		{
			switch(iUm)
			{
			case 0://psia
				Out=P*6.8947572932;
				break;
			case 1://psig
				Out=(P*6.8947572932)+101.325;
				break;
			case 2:
				Out=P*100;
				break;
			case 3:
				Out=(P*100)+101.325;
				break;
			case 4:
				Out=P;
				break;
			case 5:
				Out=P+101.325;
				break;
			case 6://kg/cm2-A
				Out=P*98.0665;
				break;
			case 7:
				Out=(P*98.0665)+101.325;
				break;
			}
			// Every case produces kPa, and this line scales it to Pa, giving 101325 for the psig
			// example.
			Out*=1000;
		}
		catch(ArithmeticException exc)
		{
			
		}
		return Out;
	}
	
	/**
	 * Returns degrees Celsius; for example 212 °F gives (212-32)/1.8 = 100.
	 */
	static double TempToStdUnit(double T,int iUm)
	{
		double Out=0;
		try
		{
			switch(iUm)
			{
			case 0://°F
				Out= (T-32)/1.8;
				break;
			case 1://°R
				Out= (T-491.67)/1.8;
				break;
			case 2://°C
				Out=T;
				break;
			case 3://K
				Out=T-273.15;
				break;
			}
		}
		catch(ArithmeticException exc)
		{
			
		}
		return Out;
	}
	
	static double ViscToStdUnit(double N,int iUm)
	{
		double Out=0;
		try
		{
			// The result is in Pa.s, and cP and mPa.s share the factor 0.001.
			switch(iUm)
			{
			case 0://Cp
				Out=N*0.001;
				break;
			case 1://Pa.s
				Out=N;
				break;
			case 2://mPa.s
				Out=N*0.001;
				break;
			case 3://Poise
				Out=N*0.1;
				break;
			}
		}
		catch(ArithmeticException exc)
		{
			
		}
		return Out; 
	}
	
	static double DPToStdUnit(double DP,int iUm)
	{
		double Out=0;
		try
		{
			// Codes come in pairs with the same factor, and no atmospheric offset is added because
			// a difference is unaffected by it. As with pressure, each case gives kPa and the line
			// after the switch turns that into Pa.
			switch(iUm)
			{
			case 0://iA
				Out=DP*0.248843;
				break;
			case 1://iG
				Out=DP*0.248843;
				break;
			case 2://psiA
				Out=DP*6.8947572932;
				break;
			case 3://psiG
				Out=DP*6.8947572932;
				break;
			case 4:
				Out=DP*0.1;
				break;
			case 5:
				Out=DP*0.1;
				break;
			case 6:
				Out=DP*100;
				break;
			case 7:
				Out=DP*100;
				break;
			case 8:
				Out=DP;
				break;
			case 9:
				Out=DP;
				break;
			case 10:
				Out=DP*98.0665;
				break;
			case 11:
				Out=DP*98.0665;
				break;				
			}
			Out*=1000;
		}
		catch(ArithmeticException exc)
		{
			
		}
		return Out;
	}
	
	/**
	 * Inverse of DPToStdUnit: Pa become kPa and are divided by the same factor, so 6894.7572932
	 * with code 2 gives 1.
	 */
	static double DPToUserUnit(double DP,int iUm)
	{
		double Out=0;
		try
		{
			DP*=0.001;
			switch(iUm)
			{
			case 0://iA
				Out=DP/0.248843;
				break;
			case 1://iG
				Out=DP/0.248843;
				break;
			case 2://psiA
				Out=DP/6.8947572932;
				break;
			case 3://psiG
				Out=DP/6.8947572932;
				break;
			case 4:
				Out=DP/0.1;
				break;
			case 5:
				Out=DP/0.1;
				break;
			case 6:
				Out=DP/100;
				break;
			case 7:
				Out=DP/100;
				break;
			case 8:
				Out=DP;
				break;
			case 9:
				Out=DP;
				break;
			case 10:
				Out=DP/98.0665;
				break;
			case 11:
				Out=DP/98.0665;
				break;				
			}
		}
		catch(ArithmeticException exc)
		{
			
		}
		return Out;
	}
	
	/**
	 * Inches become millimetres.
	 */
	static double BoreToStdUnit(double dIn,int iUm)
	{
		double Out=0;
		try
		{
			switch(iUm)
			{
			case 0://inch
				Out=dIn*25.4;
				break;
			case 1://mm
				Out=dIn;
				break;
			}
		}
		catch(ArithmeticException exc)
		{
			
		}
		return Out;
	}
	
	static double BoreToUserUnit(double dIn,int iUm)
	{
		double Out=0;
		try
		{
			switch(iUm)
			{
			case 0://inch
				Out=dIn/25.4;
				break;
			case 1://mm
				Out=dIn;
				break;
			}
		}
		catch(ArithmeticException exc)
		{
			
		}
		return Out;
	}
	
	/**
	 * Converts a per-degree coefficient: a value per °F times 1.8 is the value per °C.
	 */
	static double AlphaToStdUnit(double dIn,int iUm)
	{
		double Out=0;
		try
		{
			switch(iUm)
			{
			case 0://'F
				Out=dIn*1.8;
				break;
			case 1://'C
				Out=dIn;
				break;
			}
		}
		catch(ArithmeticException exc)
		{
			
		}
		return Out;
	}
	
	static double AlphaToUserUnit(double dIn,int iUm)
	{
		double Out=0;
		try
		{
			switch(iUm)
			{
			case 0://'F
				Out=dIn/1.8;
				break;
			case 1://'C
				Out=dIn;
				break;
			}
		}
		catch(ArithmeticException exc)
		{
			
		}
		return Out;
	}
	
	static double FahToCent(double dIn)
	{		
		return (dIn-32)/1.8;
	}
	
	static double CentToFah(double dIn)
	{
		return (dIn*1.8+32);
	}
	
	/**
	 * The source unit depends on the case. Cases 0 to 2 take Celsius, 5 adds 459.67 (Fahrenheit to
	 * Rankine), 6 to 8 take kelvin, and 10 goes from Rankine to Fahrenheit.
	 */
	static double TempToOtherUnit(double T,int iUm)
	{
		double Out=0;
		try
		{
			switch(iUm)
			{
			
			case 0://K
				Out=T+273.15;
				break;
			case 1: //F
				Out=(T*1.8+32);
                break;
			case 2://R
				Out= (T*1.8+491.67);
                break;
			case 3:
				Out= 0*(T-32);
                break;
			case 4:
				Out= 0*(T+459.67);
                break;
			case 5://Rankine
				Out= (T+459.67);
                break;
			case 6:
				Out= T-273.15;
                break;
			case 7:
				Out= (T*1.8-459.67);
                break;
			case 8:
				Out= T*1.8;
                break;
			case 9:
				Out= 0*(T-491.67);
                break;
			case 10:
				Out= T-459.67;
                break;
			case 11:
				Out= 0*T;
                break;
			
			}
		}
		catch(ArithmeticException exc)
		{
			
		}
		return Out;
	}

	/**
	 * Each row is {DN, NPS}, and no value repeats within a column, so the first match found by
	 * either lookup is the only one.
	 */
	final static float[][] arPipeDia ={
                         {6,0.125f},{8,0.25f},{10,0.375f},
                         {15,0.5f},{20,0.75f},{25,1},
                         {32,1.25f},{40,1.5f},{50,2},
                         {65,2.5f},{80,3},{90,3.5f},
                         {100,4},{125,5},{150,6},
                         {200,8},{250,10},{300,12},
                         {350,14},{400,16},{450,18},
                         {500,20},{550,22},{600,24},
                         {650,26},{700,28},{750,30},
                         {800,32},{850,34},{900,36},
                         {950,38},{1000,40},{1050,42},
                         {1100,44},{1150,46},{1200,48},
                         {1300,52},{1400,56},{1500,60},
                         {1600,64},{1700,68},{1800,72},
                         {1900,76},{2000,80}};
}
