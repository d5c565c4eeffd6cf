/*
 * Plain data holder for one flow element's inputs, unit indices, override flags and results;
 * cCalcBore keeps a second copy in standard units.
 */
package gardetro;

class cFeVar {  
 double Qmax,Qn,Wmax,Wn,SRF,P,Pb,Pv,T,To,Tb,RO,ROb,N,K,Z,Zb,St,Gi,DP,DPn,DPloss ,d_o,df,Ape,Dbh,VenPhi,Ap,Do,D;
 double Rd,Rdmax,Re,B,C,Y,Ev,Sq,Sc,Sy,Spe,Sp,Sro,Sdp;
 int  iFeType,iSolve,iPbUm,iTbUm,iRObUm,iPvUm,iFluid,iQUm,iPUm,iTUm,iROUm,iNUm,iToUm,idoUm,iFeMatl,iDPUm,iPMatl,iNps;  
 String sNps,sStd,sSch, sDPlossUm;
 boolean bGasFac, bFeMatlOvr,bPMatlOvr,bDbhOvr,bQnOvr;
 StringBuffer sbErrMsg = new StringBuffer(255);
 boolean bErrMsg;
}
