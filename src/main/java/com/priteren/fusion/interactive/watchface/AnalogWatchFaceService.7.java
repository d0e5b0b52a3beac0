package com.priteren.fusion.interactive.watchface;

import android.graphics.Canvas;
import android.support.wearable.complications.rendering.ComplicationDrawable;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.util.SparseArray;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.result.DailyTotalResult;
import java.util.Calendar;

public class AnalogWatchFaceService extends CanvasWatchFaceService{

  
    private static final int COMPLICATION_IDS[] = {0,1,2,3};

    
    private class Engine extends CanvasWatchFaceService.Engine implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
            ResultCallback<DailyTotalResult> {

        private SparseArray<ComplicationDrawable> mComplicationDrawableSparseArray;
        Calendar mCalendar;

        float secondss;
        float minutess;
        float hourss;
        int month;
        int dates;
        int weekday;
        int digiclockswitcher =1;
        int leadingzero;

        String usedweekday = "DD";
        String useddate = "";
        String usedmonth = "MM";

        int t24hours;
        String used24hours;
        String used24hours1;

        int t12hours;
        String used12hours;

        String am="Am";
        int twntmintues;
        String usedtwntymintues;

        private void Calendar_data(Canvas canvas){
            mCalendar = Calendar.getInstance();
            // Seconds are kept as a fraction for smooth sweeping, and are not turned into degrees
            // like the other hands; 12 s 500 ms gives 12.5.
            secondss = mCalendar.get(Calendar.SECOND) + mCalendar.get(Calendar.MILLISECOND) / 1000f;
            minutess = mCalendar.get(Calendar.MINUTE) * 6f;
            // Hour hand angle in degrees: 30 per hour (HOUR is 0 to 11) plus half a degree per
            // minute, so 3:30 gives 90 + 15 = 105.
            hourss = mCalendar.get(Calendar.MINUTE)/2f + mCalendar.get(Calendar.HOUR) * 30;

            month             = mCalendar.get(Calendar.MONTH);
            dates             = mCalendar.get(Calendar.DAY_OF_MONTH);
            weekday           = mCalendar.get(Calendar.DAY_OF_WEEK);

            t24hours            = mCalendar.get(Calendar.HOUR_OF_DAY);
            used24hours =""+t24hours;
            used24hours1=""+t24hours;

            t12hours              = mCalendar.get(Calendar.HOUR);
            used12hours=""+t12hours;
            // Stays "Am" unless the AM/PM block below runs while digiclockswitcher is 1.
            am="Am";

            twntmintues         = mCalendar.get(Calendar.MINUTE);
            usedtwntymintues=""+twntmintues;

            /////////////////////// find month ///////////////////////////////////////////////////////////////////////////
            if      (  month == 0  ) { usedmonth = "JAN";
            }else if(  month== 1  )  { usedmonth = "FEB";
            }else if(  month == 2  ) { usedmonth = "MAR";
            }else if(  month == 3  ) { usedmonth = "APR";
            }else if(  month == 4  ) { usedmonth = "MAY";
            }else if(  month== 5  )  { usedmonth = "JUN";
            }else if(  month == 6  ) { usedmonth = "JUL";
            }else if(  month == 7  ) { usedmonth = "AUG";
            }else if(  month == 8  ) { usedmonth = "SEP";
            }else if(  month== 9  )  { usedmonth = "OCT";
            }else if(  month == 10  ){ usedmonth = "NOV";
            }else if(  month == 11  ){ usedmonth = "DEC";
            }

            ////// find day of week, 1 == sunday //////////////////////////////////////////////////////////////////////////////////
            if      (  weekday == 2  ) { usedweekday = "MON";
            }else if(  weekday== 3  )  { usedweekday = "TUE";
            }else if(  weekday == 4  ) { usedweekday = "WED";
            }else if(  weekday == 5  ) { usedweekday = "THU";
            }else if(  weekday== 6  )  { usedweekday = "FRI";
            }else if(  weekday == 7  ){ usedweekday = "SAT";
            }else if(  weekday == 1  ){ usedweekday = "SUN";
            }

            // The date is always two digits, so the 7th becomes "07".
            if(  dates<10  )  {        useddate="0"+dates;  }
            else{                        useddate=""+dates;   }

/////////////////////////////////DIGITAL AM PM /////////////////////////////////////////////////////////////////////////////

            if(digiclockswitcher==1){
                // At midnight, and at noon when HOUR is 0, the 24-hour text becomes "12" instead
                // of "0".
                if(  t12hours==0 ){  used24hours="12";  }
                if(  t24hours==0  ){ used24hours="12";  }
                if(  t24hours>=12 ){ am="PM";           }
                else{                am="AM";           }
                if(  t24hours==24  ){ am="AM";          }
                if(  t12hours==0  ){ used12hours="12"; }
            }

            ///////////////////////////////// LEADINGZERO /////////////////////////////////////////////////////////////////////////
            if(leadingzero==0){
                // The hour is padded first and then overridden below, so hour 0 ends as "12" and
                // not "00".
                if(t12hours<10){    used12hours="0"+t12hours;}
                if(twntmintues<10 ){  usedtwntymintues="0"+twntmintues;}

                // used24hours1 keeps the padded 24-hour value, and the "12" overrides touch only
                // used24hours, so at midnight used24hours1 stays "00".
                if(t24hours<10 ){
                    used24hours="0"+t24hours;
                    used24hours1="0"+t24hours;
                }
                if(twntmintues<10 ){ usedtwntymintues="0"+twntmintues; }

                if(t12hours==0  ){ used12hours="12";  }
                if(t12hours==0 ){ used24hours="12";  }
            }else{
                if(t12hours<10){    used12hours=""+t12hours;}
                // Minutes stay two digits even when leadingzero is not 0.
                if(twntmintues<10 ){  usedtwntymintues="0"+twntmintues;}

                if(t24hours<10 ){
                    used24hours=""+t24hours;
                    used24hours1=""+t24hours;
                }
                if(twntmintues<10 ){ usedtwntymintues="0"+twntmintues; }

                if(t12hours==0  ){ used12hours="12";  }
                if(t12hours==0 ){ used24hours="12";  }

            }

        }



        /**
         * Every id in COMPLICATION_IDS needs a drawable in the sparse array, because a missing one
         * makes get return null and draw throw. Ids are drawn in array order, so later ones paint
         * over earlier ones.
         */
        private void drawComplications(Canvas canvas, long currentTimeMillis) {
            for (int i = 0; i< COMPLICATION_IDS.length; i++)
            {
                int complicationId = COMPLICATION_IDS[i];

                ComplicationDrawable complicationDrawable = mComplicationDrawableSparseArray.get(complicationId);

                complicationDrawable.draw(canvas, currentTimeMillis);
            }
        }


    }
}
