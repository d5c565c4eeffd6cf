/*
 * Supplies pipe size and schedule choices for Swing combo boxes, and looks up a pipe's inside
 * diameter from two string tables: one for carbon steel (CS) and one for stainless steel (SS).
 * GetPipeNpsList fills a size box in either DN millimetres or NPS inches. GetPipeSchListCS and
 * GetPipeSchListSS then fill a schedule box for the chosen size. GetPipeID matches the size text
 * and schedule text against arPipeIdCS or arPipeIdSS and returns the diameter in the input's unit.
 * Matching is exact string comparison, so the texts placed in the boxes must equal the table cells
 * character for character.
 */
package gardetro;

import javax.swing.JComboBox;

/**
 * All members are static, and the class has no instance state; the two tables are the only data
 * its methods share.
 */
class cPipeData {
  /**
   * Routes the lookup by material code: CS goes to GetCSPipeID, SS goes to GetSSPipeID, and any
   * other code yields "". strNps must be in the unit named by iNpsUm. Example: ("2", "40",
   * BOREUM_IN, PMATL_CS) returns "2.067", and ("50", "40S", BOREUM_MM, PMATL_SS) returns "52.48".
   */
  static String GetPipeID(String strNps, String strSch, int iNpsUm, int iPMatl) {
      try {
          if (iPMatl == gvar.PMATL_CS)
            return GetCSPipeID(strNps, strSch, iNpsUm);
          else if
            (iPMatl == gvar.PMATL_SS)
            return GetSSPipeID(strNps, strSch, iNpsUm);
          else
            return "";
        } catch (Throwable exc) {
            // Anything thrown, Errors included, comes back as "", the same value as a missing row,
            // so callers cannot tell a failure from a size/schedule pair that is not in the table.
            return "";
        }
      }

  /**
   * Fills the size box so that each entry equals a cell in the DN or NPS column of the tables,
   * which is what GetPipeID compares against. Only CS adds the extra large sizes, so every other
   * material code gets the shorter list.
   */
  static void GetPipeNpsList(JComboBox cboNps, int iNpsUm, int iPMatl) {
    // Any unit code other than BOREUM_MM takes the inch branch, while the ID lookups accept only
    // BOREUM_MM or BOREUM_IN. A third code would therefore list inch sizes but every lookup would
    // return "".
    if (iNpsUm == gvar.BOREUM_MM)
    {
        // Clearing first makes repeated calls, such as after a unit or material change, replace
        // the entries instead of appending to them.
        cboNps.removeAllItems();
        cboNps.addItem("15");
        cboNps.addItem("20");
        cboNps.addItem("25");
        cboNps.addItem("32");
        cboNps.addItem("40");
        cboNps.addItem("50");
        cboNps.addItem("65");
        cboNps.addItem("80");
        cboNps.addItem("90");
        cboNps.addItem("100");
        cboNps.addItem("150");
        cboNps.addItem("200");
        cboNps.addItem("250");
        cboNps.addItem("300");
        cboNps.addItem("350");
        cboNps.addItem("400");
        cboNps.addItem("450");
        cboNps.addItem("500");
        cboNps.addItem("550");
        cboNps.addItem("600");
        // DN 650 and 700 exist only in the CS table, so they are offered only for CS.
        if (iPMatl == gvar.PMATL_CS) {
          cboNps.addItem("650");
          cboNps.addItem("700");
        }
        // DN 750 is offered for every material because both tables hold DN 750 rows.
        cboNps.addItem("750");
        // The CS table also has DN 950 rows, but 950 is not in this list, so those rows are
        // reached only when "950" is passed to GetPipeID directly.
        if (iPMatl == gvar.PMATL_CS) {
          cboNps.addItem("800");
          cboNps.addItem("850");
          cboNps.addItem("900");
          cboNps.addItem("1000");
        }
        // "50" is the DN of the same table rows as NPS "2", which is the default in the inch
        // branch, so both units open on the same pipe.
        cboNps.setSelectedItem("50");
    }
    else
    {
        cboNps.removeAllItems();
        cboNps.addItem("0.5");
        // Inch values keep the leading zero and drop trailing zeros ("0.5", "1"), matching the NPS
        // column exactly; a text like ".5" or "1.0" would find no row.
        cboNps.addItem("0.75");        
        cboNps.addItem("1");        
        cboNps.addItem("1.25");        
        cboNps.addItem("1.5");
        cboNps.addItem("2");        
        cboNps.addItem("2.5");        
        cboNps.addItem("3");        
        cboNps.addItem("3.5");        
        cboNps.addItem("4");        
        cboNps.addItem("6");
        cboNps.addItem("8");
        cboNps.addItem("10");        
        cboNps.addItem("12");
        cboNps.addItem("14");
        cboNps.addItem("16");
        cboNps.addItem("18");
        cboNps.addItem("20");
        cboNps.addItem("22");
        cboNps.addItem("24");      
        // NPS 26 and 28 are the inch counterparts of DN 650 and 700 and are likewise limited to
        // CS.
        if (iPMatl == gvar.PMATL_CS) {
          cboNps.addItem("26");
          cboNps.addItem("28");
        }
        cboNps.addItem("30");              
        // NPS 32 to 40 correspond to DN 800 to 1000; NPS 38 has CS table rows but is not listed
        // here.
        if (iPMatl == gvar.PMATL_CS) {        
          cboNps.addItem("32");
          cboNps.addItem("34");
          cboNps.addItem("36");
          cboNps.addItem("40");
        }      
        // Selecting an item that is in the list makes it current; NPS "2" is offered for both
        // materials.
        cboNps.setSelectedItem("2");
    }
  }
  
  /**
   * Chooses schedules from the size alone; after the mm branch, every test below compares an inch
   * size. A size that fits no branch, for example 4.5 or 7, reaches the final else and gets only
   * STD and XS.
   */
  static void GetPipeSchListCS(JComboBox cboSch, float fNps, int iNpsUm)
  {
    // if Nps is in mm, convert to inch
    if (iNpsUm == gvar.BOREUM_MM)
      fNps = cOnvert.DnToNps(fNps);
        // Schedule
        cboSch.removeAllItems();
        // The nested if/else is the whole body of this if, so the else-if that follows belongs to
        // this range test. The value 3.5 is exact in float, so == works. NPS 3.5 gets no 160 or
        // XXS because the CS table has only its 30, 40 and 80 rows (STD, XS).
        if (fNps >= 0.5 && fNps <= 4)
            if (fNps == 3.5)
            {
                cboSch.addItem("30");
                cboSch.addItem("40");
                cboSch.addItem("80");
                cboSch.addItem("STD");
                cboSch.addItem("XS");
            }
            else
            {
                cboSch.addItem("30");
                cboSch.addItem("40");
                cboSch.addItem("80");
                cboSch.addItem("160");                
                cboSch.addItem("STD");
                cboSch.addItem("XS");
                cboSch.addItem("XXS");
            }
        else if (fNps >= 5 && fNps <= 6)
        {
            cboSch.addItem("40");
            cboSch.addItem("80");
            cboSch.addItem("120");
            cboSch.addItem("160");                            
            cboSch.addItem("STD");
            cboSch.addItem("XS");
            cboSch.addItem("XXS");
        }
        else if (fNps >= 8 && fNps <=12)
        {
            cboSch.addItem("20");
            cboSch.addItem("30");
            cboSch.addItem("40");
            cboSch.addItem("60");
            cboSch.addItem("80");
            cboSch.addItem("100");
            cboSch.addItem("120");
            cboSch.addItem("140");
            cboSch.addItem("160");                
            cboSch.addItem("STD");
            cboSch.addItem("XS");
            cboSch.addItem("XXS");
        }
      else if (fNps >= 14 && fNps <=24)
      {
            cboSch.addItem("10");
            cboSch.addItem("20");
            cboSch.addItem("30");
            cboSch.addItem("40");
            cboSch.addItem("60");
            cboSch.addItem("80");
            cboSch.addItem("100");
            cboSch.addItem("120");
            cboSch.addItem("140");                            
            cboSch.addItem("160");                
            cboSch.addItem("STD");
            cboSch.addItem("XS");
      }
        else if (fNps == 26)
        {
            cboSch.addItem("10");
            cboSch.addItem("20");
            cboSch.addItem("STD");
            cboSch.addItem("XS");
        }
        else if (fNps == 28)
        {
            cboSch.addItem("10");
            cboSch.addItem("20");
            cboSch.addItem("30");
            cboSch.addItem("STD");
            cboSch.addItem("XS");
        }
        else if (fNps == 30)
        {
            cboSch.addItem("10");
            cboSch.addItem("20");
            cboSch.addItem("30");
            cboSch.addItem("STD");
            cboSch.addItem("XS");
        }        
        else if (fNps >= 32 && fNps <=36)
        {
            cboSch.addItem("10");
            cboSch.addItem("20");
            cboSch.addItem("30");
            cboSch.addItem("40");
            cboSch.addItem("STD");
            cboSch.addItem("XS");
        }
        else if (fNps == 40)
        {
          cboSch.addItem("STD");
          cboSch.addItem("XS");
        }
        else
        {
            cboSch.addItem("STD");
            cboSch.addItem("XS");
        }      
  }
  
  /**
   * Takes no unit code, so the test lists both the inch and mm forms of the same two sizes: 22
   * matches 550 and 30 matches 750, as in the SS table. Those sizes have only 5S and 10S rows, and
   * every other size gets all four schedules. DN values never equal 22 or 30, so the two forms
   * cannot be confused.
   */
  static void GetPipeSchListSS(JComboBox cboSch, float fNps)
  {
        // Schedule
        cboSch.removeAllItems();
        if ( fNps == 22.0f || fNps == 30.0f || fNps == 550.0f || fNps == 750.0f)
        {
            cboSch.addItem("5S");
            cboSch.addItem("10S");
         }
        else 
        {
            cboSch.addItem("5S");
            cboSch.addItem("10S");
            cboSch.addItem("40S");
            cboSch.addItem("80S");         
        }
  }
  
  /**
   * Scans arPipeIdCS from the top, matches the size column for the given unit, and accepts strSch
   * if it equals either the standard-name cell or the numbered-schedule cell. The first match
   * wins. Example in inches: ("10", "XS") stops at the row whose cells are "XS" and "60" and
   * returns "9.75"; ("10", "60") returns that same row.
   */
  static String GetCSPipeID(String strNps, String strSch, int iNpsUm)
  {
      // Stays "" when iNpsUm is neither unit code or when no row matches.
      String strID = "";
      // The local indexes must match the six-column layout of arPipeIdCS; reordering the table's
      // columns without changing these would return the wrong cell.
      final int colNps = 0, colIdNps = 1, colSchStd = 2, colSch = 3, colDn = 4, colIdDn = 5;
      if (iNpsUm == gvar.BOREUM_MM)
      {
        for (int irw = 0; irw < arPipeIdCS.length; irw++)
        {
          // equals is called on the table cell, so a null strNps or strSch just fails to match
          // instead of throwing. An empty strSch matches the first row of that size with an empty
          // schedule cell; for example, DN "15" with "" returns "16.48".
          if (arPipeIdCS[irw][colDn].equals(strNps) && (arPipeIdCS[irw][colSchStd].equals(strSch) ||
                  arPipeIdCS[irw][colSch].equals(strSch)))
          {
            // A DN lookup returns the millimetre diameter, so the result's unit always follows the
            // input's unit.
            strID = arPipeIdCS[irw][colIdDn];
            // Stopping here makes row order decide ties, so moving rows within a size group can
            // change the result.
            break;
          }
        }
      }
      else if (iNpsUm == gvar.BOREUM_IN)
      {
        for (int irw = 0; irw < arPipeIdCS.length; irw++)
        {
          if (arPipeIdCS[irw][colNps].equals(strNps) && (arPipeIdCS[irw][colSchStd].equals(strSch) ||
                  arPipeIdCS[irw][colSch].equals(strSch)))
          {
            // An NPS lookup returns the inch diameter from the column beside the NPS.
            strID = arPipeIdCS[irw][colIdNps];
            break;
          }
        }
      }      
      return strID;
  }
    
  /**
   * Works like GetCSPipeID, except there is a single schedule column and five columns in total. A
   * pair not in the SS table gives "". Example: ("22", "40S", BOREUM_IN) returns "", while ("550",
   * "10S", BOREUM_MM) returns "547.92".
   */
  static String GetSSPipeID(String strNps, String strSch, int iNpsUm)
  {
      String strID = "";
      // These indexes follow the five-column arPipeIdSS layout and differ from the CS ones from
      // the schedule column onward, so the two sets cannot be shared.
      final int colNps = 0, colIdNps = 1, colSch = 2, colDn = 3, colIdDn = 4;
      if (iNpsUm == gvar.BOREUM_MM)
      {
        for (int irw = 0; irw < arPipeIdSS.length; irw++)
        {            
          // Schedule texts carry the S suffix, as in "40S", so a CS-style "40" finds no SS row.
          if (arPipeIdSS[irw][colDn].equals(strNps) && arPipeIdSS[irw][colSch].equals(strSch))
          {
            strID = arPipeIdSS[irw][colIdDn];
            break;
          }
        }
      }
      else if (iNpsUm == gvar.BOREUM_IN)
      {
        for (int irw = 0; irw < arPipeIdSS.length; irw++)
        {
          // NPS texts must match the first column exactly; "0.5" finds the first row, ".5" finds
          // none.
          if (arPipeIdSS[irw][colNps].equals(strNps) && arPipeIdSS[irw][colSch].equals(strSch))
          {
            strID = arPipeIdSS[irw][colIdNps];
            break;
          }
        }
      }            
      // Returns "" when the unit code is unknown or no row matches; GetPipeID passes this value
      // through unchanged.
      return strID;
      }
    
  //ID Nps, ID, Standard Schedule, Other Schedule, DN, ID mm
  final static String [][] arPipeIdCS = {
{"0.5", "0.65",    "",      "30",   "15",  "16.48"},
{"0.5", "0.622", "STD",     "40",   "15",  "15.76"},
{"0.5",	"0.546",  "XS",	    "80",   "15",  "13.84"},
{"0.5", "0.464",  "", 	   "160",   "15",  "11.74"},	
{"0.5", "0.252", "XXS",	      "",   "15",   "6.36"}, 

{"0.75", "0.86",   "",     "30",     "20",  "21.88"},
{"0.75", "0.824", "STD",   "40",     "20",  "20.96"},
{"0.75", "0.742",  "XS",   "80",     "20",  "18.88"},
{"0.75", "0.612",  "",		"160",     "20",  "15.58"}, 
{"0.75", "0.434", "XXS",	  "",     "20",  "11.06"},

{"1",  "1.087",   "",     "30",     "25",  "27.6"},
{"1",   "1.049", "STD",   "40",     "25",  "26.64"},
{"1",    "0.957", "XS",   "80",     "25",  "24.3"},
{"1",    "0.815", "",		"160",     "25",  "20.7"},
{"1",    "0.599", "XXS",	  "",     "25",  "15.22"},

{"1.25", "1.426",  "",   "30", 	 "32",   "36.26"},
{"1.25", "1.38",  "STD", "40", 	 "32",   "35.08"},
{"1.25", "1.278",  "XS", "80",	 "32",   "32.5"}, 
{"1.25", "1.16",   "",   "160", 	 "32",   "29.5"}, 
{"1.25", "0.896", "XXS",   "",	 "32",   "22.8"},

{"1.5",  "1.65",  "",     "30",   	 "40",   "41.94"},
{"1.5",   "1.61", "STD",   "40",	 "40",   "40.94"},
{"1.5",   "1.5",  "XS",    "80",	 "40",   "38.14"}, 
{"1.5",   "1.338", "",	   "160",   "40",   "34.02"}, 
{"1.5",    "1.1", "XXS",	   "",	 "40",   "28"},

{"2",    "2.125",  "",     "30",   	 "50",   "53.94"},
{"2",     "2.067", "STD",   "40",	 "50",   "52.48"},
{"2",     "1.939",  "XS",    "80",	 "50",   "49.22"}, 
{"2",     "1.687", "",	   "160",   "50",   "42.82"}, 
{"2",      "1.503", "XXS",	   "",	   "50",   "38.16"},

{"2.5",   "2.499",  "",     "30",   	 "65",   "63.44"},
{"2.5",    "2.469", "STD",   "40",	 "65",   "62.68"},
{"2.5",    "2.323",  "XS",    "80",	 "65",   "58.98"}, 
{"2.5",    "2.125", "",	   "160",  "65",   "53.94"}, 
{"2.5",    "1.771", "XXS",	   "",	 "65",   "44.96"},

{"3",        "3.124",    "",     "30",   	 "80",   "79.34"},
{"3",         "3.068",   "STD",   "40",	 "80",   "77.92"},
{"3",         "2.9",      "XS",   "80",	 "80",   "73.66"}, 
{"3",         "2.624",    "",     "160",  "80",   "66.64"}, 
{"3",         "2.3",    "XXS",	   "",	   "80",   "58.42"},

{"3.5",        "3.624",    "",     "30",   	 "90",   "92.04"},
{"3.5",         "3.548",   "STD",   "40",	 "90",   "90.12"},
{"3.5",         "3.364",   "XS",    "80",	 "90",   "85.44"}, 

{"4",        "4.124",    "",         "30",   	 "100",   "104.74"},
{"4",         "4.026",   "STD",      "40",	 "100",   "102.26"},
{"4",         "3.826",   "XS",       "80",	 "100",   "97.18"}, 
{"4",         "3.624",   "",         "120",   "100",   "92.04"}, 
{"4",         "3.438",   "",         "160",   "100",   "87.32"},
{"4",         "3.152",   "XXS",	       "",	 "100",   "80.06"},

{"6",         "6.065",    "STD",   "40",	 "150",   "154.08"},
{"6",         "5.761",   "XS",    "80",	 "150",   "146.36"},
{"6",         "5.501",    "",     "120",   "150",   "139.76"},
{"6",         "5.187",   "",      "160",   "150",   "131.78"},
{"6",         "4.897",   "XXS",	    "",	 "150",   "124.4"},

{"8",         "8.125",    "",    "20", 	  "200",   "206.4"},
{"8",          "8.071",    "",   "30",   	  "200",   "205.02"},
{"8",          "7.981",    "STD","40",	  "200",   "202.74"},
{"8",          "7.813",    "",   "60",	  "200",   "198.48"},
{"8",          "7.625",    "XS", "80",	  "200",   "193.7"},
{"8",          "7.437",    "",   "100",	  "200",   "188.92"},
{"8",          "7.187",    "",   "120",	  "200",   "182.58"},
{"8",          "7.001",    "",   "140",	  "200",   "177.86"},
{"8",          "6.875",    "XXS","",	      "200",   "174.64"},
{"8",          "6.813",    "",   "160",	  "200",   "173.08"},

{"10",          "10.25",      "", "20",	   "250",   "260.3"},
{"10",          "10.136",     "", "30",   	  "250",   "257.4"},
{"10",          "10.02",      "STD", "40",	  "250",   "254.46"},
{"10",          "9.75",       "XS", "60",	  "250",   "247.6"},
{"10",          "9.562",      "", "80",	  "250",   "242.82"},
{"10",          "9.312",      "", "100",	  "250",   "236.48"},
{"10",          "9.062",      "", "120",	  "250",   "230.12"},
{"10",          "8.75",       "XXS", "140",	   "250",   "222.2"},
{"10",          "8.5",        "", "160",	  "250",   "215.84"},

{"12",          "12.25",     "",    "20",	  "300",   "311.1"},
{"12",          "12.09",     "",    "30",	  "300",   "307.04"},
{"12",          "12",        "STD", "",	  "300",   "304.74"},
{"12",          "11.938",    "",    "40",	  "300",   "303.18"},
{"12",          "11.75",     "XS",	"",	  "300",   "298.4"},
{"12",          "11.626",    "",    "60",	  "300",   "295.26"},
{"12",          "11.374",    "",    "80",	  "300",   "288.84"},
{"12",          "11.062",    "",    "100",  "300",   "280.92"},
{"12",          "10.75",     "XXS", "120",	  "300",   "273"},
{"12",          "10.5",      "",	    "140",	  "300",   "266.64"},
{"12",          "10.126",    "",    "160",	  "300",   "257.16"},

{"14",          "13.5",      "",    "10",	  "350",   "342.9"},
{"14",          "13.376",    "",    "20",	  "350",   "339.76"},
{"14",          "13.25",     "STD", "30", "350",   "336.54"},
{"14",          "13.124",    "",    "40",	  "350",   "333.34"},
{"14",          "13",        "XS",	"",	  "350",   "330.2"},
{"14",          "12.812",    "",    "60",	  "350",   "325.42"},
{"14",          "12.5",      "",    "80",	  "350",   "317.5"},
{"14",          "12.124",    "",    "100",  "350",   "307.94"},
{"14",          "11.812",    "",    "120",	  "350",   "300.02"},
{"14",          "11.5",      "",	   "140",	  "350",   "292.1"},
{"14",          "11.188",    "",    "160",	  "350",   "284.18"},

{"16",          "15.5",      "",    "10",	   "400",   "393.7"},
{"16",          "15.376",    "",    "20",	   "400",   "390.56"},
{"16",          "15.25",     "STD", "30", "400",   "387.34"},
{"16",          "15",      "XS",	"40",	   "400",   "381"},
{"16",          "14.688",   "",     "60",	  "400",   "373.08"},
{"16",          "14.312",   "",     "80",	  "400",   "363.52"},
{"16",          "13.938",   "",     "100",  "400",   "354.02"},
{"16",          "13.562",   "",     "120",	 "400",   "344.48"},
{"16",          "13.124",    "",    "140",	 "400",   "333.34"},
{"16",          "12.812",    "",    "160",	 "400",   "325.42"},

{"18",          "17.5",     "",	  "10",	   "450",   "444.3"},
{"18",          "17.376",    "",    "20",   "450",   "441.16"},
{"18",          "17.25",     "STD",  "",	   "450",   "437.94"},
{"18",          "17.124",    "",    "30",	   "450",   "434.74"},
{"18",          "17",        "XS",	  "",	   "450",   "431.6"},
{"18",          "16.876",    "",    "40",	  "450",   "428.46"},
{"18",          "16.5",  "",    "60",	  "450",   "418.9"},
{"18",          "16.124",  "",    "80",	  "450",   "409.34"},
{"18",          "15.688",  "",    "100",	  "450",   "398.28"},
{"18",          "15.25",    "",    "120",	  "450",   "387.14"},
{"18",          "14.876",    "",   "140",	  "450",   "377.66"},
{"18",          "14.438",    "",   "160",	  "450",   "366.52"},

{"20",          "19.5",     "",    "10",	  "500",   "495.3"},
{"20",          "19.25",     "STD",  "20",	  "500",   "488.94"},
{"20",          "19",       "XS",	    "30",	   "500",   "482.6"},
{"20",          "18.812",    "",    "40",	   "500",   "477.82"},
{"20",          "18.376",   "",    "60",	   "500",   "466.76"},
{"20",          "17.938",   "",     "80",	   "500",   "455.62"},
{"20",          "17.438",   "",     "100",	 "500",   "442.92"},
{"20",          "17",       "",     "120",	  "500",   "431.8"},
{"20",          "16.5",     "",     "140",	  "500",   "419.1"},
{"20",          "16.062",    "",    "160",	 "500",   "407.98"},

{"22",          "21.5",      "",    "10",	  "550",   "546.3"},
{"22",          "21.25",     "STD",  "20",	  "550",   "539.94"},
{"22",          "21",        "XS",	  "30",	  "550",   "533.6"},
{"22",          "20.25",    "",    "60",	   "550",   "514.54"},
{"22",          "19.75",   "",     "80",	  "550",   "501.84"},
{"22",          "19.25",   "",     "100",	 "550",   "489.14"},
{"22",          "18.75",   "",     "120",	 "550",   "476.44"},
{"22",          "18.25",   "",     "140",	 "550",   "463.74"},
{"22",          "17.75",   "",     "160",	 "550",   "451.04"},

{"24",          "23.5",      "",    "10",	  "600",   "597.3"},
{"24",          "23.25",     "STD",  "20",	 "600",   "590.94"},
{"24",          "23",        "XS",	  "",	 "600",   "584.6"},
{"24",          "22.876",    "",    "30",	 "600",   "581.46"},
{"24",          "22.624",    "",    "40",	      "600",   "575.04"},
{"24",          "22.062",   "",    "60",	  "600",   "560.78"},
{"24",          "21.562",   "",     "80",	  "600",   "548.08"},
{"24",          "20.938",   "",     "100",	"600",   "532.22"},
{"24",          "20.376",   "",     "120",	"600",   "517.96"},
{"24",          "19.876",    "",    "140",	"600",   "505.26"},
{"24",          "19.312",    "",    "160",	"600",   "490.92"},

{"26",          "25.376",  "",	"10",	  "650",   "644.16"},
{"26",          "25.25",  "STD",	"",	      "650",   "640.94"},
{"26",          "25",    "XS",	"20",	  "650",   "634.6"},

{"28",          "27.376",  "",	"10",	  "700",    "695.16"},
{"28",          "27.25",  "STD",	"",	      "700",   "691.94"},
{"28",          "27",    "XS",	    "20",	  "700",   "685.6"},
{"28",          "26.75",    "",    "30",	  "700",   "679.24"},

{"30",          "29.376",  "",	"10",	   "750",   "746.16"},
{"30",          "29.25",  "STD",	"",	       "750",   "742.94"},
{"30",          "29",    "XS",	"20",	   "750",   "736.6"},
{"30",          "28.75",    "",    "30",	  "750",   "730.24"},

{"32",          "31.376",  "",	"10",	   "800",   "797.16"},
{"32",          "31.25",  "STD",	"",	       "800",   "793.94"},
{"32",          "31",    "XS",        "20",	   "800",   "787.6"},
{"32",          "30.75",    "",          "30",	   "800",   "781.24"},
{"32",          "30.624",    "",         "40",	   "800",   "778.04"},

{"34",          "33.376",  "",	"10",	   "850",   "848.16"},
{"34",          "33.25",  "STD",	"",	       "850",   "844.94"},
{"34",          "33",    "XS",        "20",	   "850",   "838.6"},
{"34",          "32.75",    "",          "30",	   "850",   "832.24"},
{"34",          "32.624",    "",         "40",	   "850",   "829.04"},

{"36",          "35.376",  "",	"10",	   "900",   "898.16"},
{"36",          "35.25",  "STD",	"",	       "900",   "894.94"},
{"36",          "35",    "XS",        "20",	   "900",   "888.6"},
{"36",          "34.75",    "",          "30",	   "900",   "882.24"},
{"36",          "34.5",    "",          "40",	   "900",   "875.9"},

{"38",          "37.25",  "STD",	"",	       "950",   "945.94"},
{"38",          "37",    "XS",        "",	   "950",   "939.6"},

{"40",          "39.25",  "STD",	"",	       "1000",   "996.94"},
{"40",          "39",    "XS",        "",	   "1000",   "990.6"},

  };    

  //Nps, ID, Schedule, DN, ID mm
  final static String [][] arPipeIdSS = {
{"0.5", "0.71",    "5S",     "15", "18"},
{"0.5", "0.674",  "10S",    "15", "17.08"},
{"0.5",	"0.622",  "40S",	    "15",  "15.76"},
{"0.5", "0.546",  "80S",	   "15",  "13.84"},
	
{"0.75", "0.92",   "5S",     "20",  "23.4"},
{"0.75", "0.884", "10S",   "20",  "22.48"},
{"0.75", "0.824", "40S",   "20",  "20.96"},
{"0.75", "0.742",  "80S",   "20",  "18.88"},

{"1",  "1.185",   "5S",     "25",  "30.1"},
{"1",   "1.097", "10S",   "25",  "27.86"},
{"1",   "1.049", "40S",   "25",  "26.64"},
{"1",    "0.957", "80S",   "25",  "24.3"},

{"1.25", "1.53",  "5S",   "32", "38.9"}, 
{"1.25", "1.442",   "10S", "32", "36.66"},
{"1.25", "1.38",  "40S", "32", "35.08"},
{"1.25", "1.278",  "80S", "32",   "32.5"}, 

{"1.5",  "1.77",  "5S",     "40", "45"},
{"1.5",   "1.682", "10S",   "40", "42.76"},
{"1.5",   "1.61", "40S",   "40", "40.94"},
{"1.5",   "1.5",  "80S",    "40",   "38.14"}, 

{"2",    "2.245",  "5S",   "50", "57"},
{"2",     "2.157", "10S",   "50", "54.76"},
{"2",     "2.067", "40S",   "50", "52.48"},
{"2",     "1.939",  "80S",    "50",   "49.22"}, 

{"2.5",   "2.709",  "5S",     "65", "68.78"},
{"2.5",    "2.635", "10S",   "65", "66.9"},
{"2.5",    "2.469", "40S",   "65", "62.68"},
{"2.5",    "2.323",  "80S",    "65",   "58.98"}, 

{"3",        "3.334",  "5S",     "80", "84.68"},
{"3",         "3.26",   "10S",   "80", "82.8"},
{"3",         "3.068",   "40S",   "80", "77.92"},
{"3",         "2.9",      "80S",   "80",   "73.66"}, 

{"3.5",        "3.834",   "5S",     "90", "97.38"},
{"3.5",         "3.76",   "10S",   "90", "95.5"},
{"3.5",         "3.548",   "40S",   "90", "90.12"},
{"3.5",         "3.364",   "80S",   "90",   "85.44"}, 
   
{"4",        "4.334",   "5S",     "100", "110.08"},
 {"4",         "4.26",    "10S",   "100", "108.2"},
{"4",         "4.026",   "40S",   "100", "102.26"},
{"4",         "3.826",   "80S",   "100",   "97.18"}, 
       
{"6",         "6.407",   "5S",     "150", "162.76"},
{"6",         "6.357",  "10S",   "150", "161.5"},
{"6",         "6.065",   "40S",   "150", "154.08"},
{"6",         "5.761",   "80S",    "150",  "146.36"}, 
  
{"8",         "8.407",   "5S",    "200", "213.56"},
{"8",          "8.329",  "10S",   "200", "211.58"},
{"8",          "7.981",  "40S",   "200", "202.74"},
{"8",          "7.625",  "80S",   "200", "193.7"},

{"10",          "10.482",  "5S",     "250", "266.3"},
{"10",          "10.42",   "10S",   "250", "264.72"},
{"10",          "10.02",   "40S",   "250", "254.56"},
{"10",          "9.75",    "80S",   "250", "247.7"},
  
{"12",          "12.438",  "5S",     "300", "315.98"},
{"12",          "12.39",   "10S",   "300", "314.76"},
{"12",          "12",      "40S",   "300", "304.84"},
{"12",          "11.75",   "80S",   "300", "298.5"},

{"14",          "13.688",  "5S",     "350", "347.68"},
{"14",          "13.624",   "10S",   "350", "346.04"},
{"14",          "13.25",   "40S",   "350", "336.54"},
{"14",          "13",      "80S",   "350", "330.2"},

{"16",          "15.67",   "5S",     "400", "398.02"},
{"16",          "15.624",   "10S",   "400", "396.84"},
{"16",          "15.25",   "40S",   "400", "387.34"},
{"16",          "15",   "80S",   "400", "381"},

{"18",          "17.67",   "5S",	  "450", "448.62"},
{"18",          "17.624",   "10S",   "450", "447.44"},
{"18",          "17.25",    "40S",   "450", "437.94"},
{"18",          "17",        "80S",   "450", "431.6"},

{"20",          "19.624",   "5S",     "500", "498.44"},
{"20",          "19.564",    "10S",   "500", "496.92"},
{"20",          "19.25",    "40S",   "500", "488.94"},
{"20",          "19",       "80S",   "500", "482.6"},

{"22",          "21.624",  "5S",	  "550", "549.44"},
{"22",          "21.564",  "10S",   "550", "547.92"},

{"24",          "23.564",  "5S",     "600", "598.92"},
{"24",          "23.5",    "10S",   "600", "597.3"},
{"24",          "23.25",   "40S",   "600", "590.94"},
{"24",          "23",        "80S",   "600", "584.6"}, 

{"30",          "29.5",  "5S",    "750", "749.3"},    
{"30",          "29.376",  "10S",  "750", "746.16"},
 };    
  
}
