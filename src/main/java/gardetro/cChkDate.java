/*
 * Runs its own thread, started by the constructor, which every 60 seconds compares the current
 * time with a fixed expiry date and ends once that date has passed.
 */
package gardetro;

import java.util.Calendar;

class cChkDate implements Runnable{
    Thread thd;
    private Calendar cal1;   //present date
    private Calendar cal2;   //expiry date
    private boolean bDateExpired = false;
    
    cChkDate(){
        thd = new Thread(this,"ChkDate Thread");
        thd.start();
    }  
    
    @Override
    public void run(){
        int i=0;
        try {      
             do{
                Thread.sleep(60000);//for 60 second chk expiery date
                CheckDateIfExpire();
             }while(!bDateExpired);   
        }catch(InterruptedException exc){}
    }
    private void CheckDateIfExpire(){
       cal1 = Calendar.getInstance(); 
       cal2 = Calendar.getInstance();
       // Only the year, month and day are replaced, so the expiry moment keeps the current time of
       // day.
       cal2.set(Calendar.YEAR,2014);
       cal2.set(Calendar.MONTH,Calendar.DECEMBER);
       cal2.set(Calendar.DATE, 30);
       bDateExpired = cal1.after(cal2);   
    }
    
    
}
