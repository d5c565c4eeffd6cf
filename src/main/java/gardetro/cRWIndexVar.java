package gardetro;

/**
 * Positions of each saved value in the boolean, int, float and string arrays that frmMain writes
 * and reads through cReadWrite. Each array is numbered from 0 on its own.
 */
class cRWIndexVar {

    //boolean array positions (below 20)
    final int iQnOvr = 0;
    /**
     * These positions are the layout of every saved file, so renumbering one loads saved values
     * into the wrong field.
     */
    final int iDbhOvr = 1;
    final int iFeMatlOvr = 2;
    final int iPMatlOvr = 3;
    final int iGasFac = 4;

    //int array positions (below 40)
    final int iPMatl = 0;
    /**
     * Int positions must stay below 40, the int array size the file rules use.
     */
    final int iFeType = 1;
    final int iSolve = 2;
    final int iFluid = 3;
    final int iQUm = 4;
    final int iPUm = 5;
    final int iTUm = 6;
    final int iROUm = 7;
    final int iNUm = 8;
    final int iPvUm = 9;
    final int iPbUm = 10;
    final int iTbUm = 11;
    final int iRObUm = 12;
    final int idoUm = 13;
    final int iDPUm = 14;
    final int iFeMatl = 15;

    //float array positions (below 40)
    final int rSc = 0;
    final int rSy = 1;
    final int rSpe = 2;
    final int rSp = 3;
    final int rSro = 4;
    final int rSdp = 5;

    //string array positions (below 100); iEv_2 stays the highest
    final int iTag_3 = 0;
    final int iServ_3 = 1;
    final int iPlant_3 = 2;
    final int iProj_3 = 3;
    final int iPrep_3 = 4;
    final int iAppr_3 = 5;
    final int iRev_3 = 6;
    final int iDate_3 = 7;
    final int iFluid_2 = 8;
    final int iQmx_2 = 9;
    final int iQn_2 = 10;
    final int ip_2 = 11;
    final int it_2 = 12;
    final int iro_2 = 13;
    final int in_2 = 14;
    final int ipv_2 = 15;
    final int iz_2 = 16;
    final int ik_2 = 17;
    final int ist_2 = 18;
    final int ipb_2 = 19;
    final int itb_2 = 20;
    final int irob_2 = 21;
    final int ido_3 = 22;
    final int idp_2 = 23;
    final int ifemat_2 = 24;
    final int iape_2 = 25;
    final int idbh_2 = 26;
    final int ivenp_2 = 27;
    final int ipimat_2 = 28;
    final int ido_2 = 29;
    final int iap_2 = 30;
    final int ib_2 = 31;
    final int ic_2 = 32;
    final int iy_2 = 33;
    final int ird_2 = 34;
    final int irdxm_2 = 35;
    final int idpn_2 = 36;
    final int idpl_2 = 37;
    final int isq_2 = 38;
    final int iemsg_2 = 39;
    final int iStd_3 = 40;
    final int iSch_2 = 41;
    final int iNps_2 = 42;
    /**
     * A new string position must stay below 100 and come after this one.
     */
    final int iEv_2 = 43;
}
