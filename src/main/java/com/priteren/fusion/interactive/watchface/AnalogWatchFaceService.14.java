package com.priteren.fusion.interactive.watchface;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.wearable.watchface.CanvasWatchFaceService;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.result.DailyTotalResult;
import java.util.Objects;

/**
 * Watch face service. Temp3 is static, so every engine created by this service reads the same
 * value.
 */
public class AnalogWatchFaceService extends CanvasWatchFaceService {
  /**
   * Shared gate for both forecast columns. "00" hides the day name, the temperatures and the icon.
   * "290" hides only the icon. Both draw methods call Temp3.equals(...) directly, so it must never
   * be set to null.
   */
  static String Temp3 = "0";

  /**
   * Engine that draws the day-3 and day-4 forecast columns. Both columns reuse one pair of text
   * paints and one set of scaled icon bitmaps.
   */
  private class Engine extends CanvasWatchFaceService.Engine implements GoogleApiClient.ConnectionCallbacks,
          GoogleApiClient.OnConnectionFailedListener, ResultCallback<DailyTotalResult> {

    //WEATHER DATA Day 3
    String day3code;
    String day3day;
    String day3hightemp;
    String day3lowtemp;
    // WEATHER DATA Day 4
    String day4code;
    String day4day;
    String day4hightemp;
    String day4lowtemp;

    Paint mPaintWeather_sun_Details;
    Paint mPaintWeather_Max_Low_temp;
    int customwidth;
    int customheight;
    Bitmap sun1;
    Bitmap cloudy1;
    Bitmap partly_cloudy1;
    Bitmap cloudy_night1;
    Bitmap broken_cloud1;
    Bitmap showers1;
    Bitmap thunderstorm1;
    Bitmap wind1;
    Bitmap snow1;
    Bitmap night1;
    private Paint scaledmFilterPaint;
    Bitmap scaledsun1;
    Bitmap scaledcloudy1;
    Bitmap scaledpartly_cloudy1;
    Bitmap scaledcloudy_night1;
    Bitmap scaledbroken_cloud1;
    Bitmap scaledshowers1;
    Bitmap scaledthunderstorm1;
    Bitmap scaledwind1;
    Bitmap scaledsnow1;
    Bitmap scalednight1;
    SharedPreferences weathersharedpreferences;

   /**
    * Temperature unit mode. 1 converts the stored values to Fahrenheit before drawing. 0 and 2
    * draw the stored values unchanged with a °C suffix. Any other value draws no temperatures,
    * while the day name and the icon still appear.
    */
   int celsiusswitcher = 0;

    /**
     * Draws the day-3 forecast: day name, high and low temperature, and an icon. All positions and
     * sizes are fractions of a 320-unit design scaled to bounds.width(). The y coordinates also
     * scale by the width, so the layout assumes a square face. The weathersharedpreferences field,
     * both paints, scaledmFilterPaint and all ten source bitmaps must be set before the first
     * call.
     */
    private void drawWeatherForcast_day3(Canvas canvas, Rect bounds) {


      int width = (int) bounds.width();
      int height = (int) bounds.height();
      // Records the last drawn face size on the engine. It is overwritten on every call.
      customwidth = width;
      customheight = height;

      // Find the center.
      float centerX = width / 2f;
      float centerY = height / 2f;

      // Values are read again on every draw, so a new forecast appears on the next frame. This
      // also resets day3hightemp and day3lowtemp, which the Fahrenheit branch overwrites with
      // converted text.
      day3code = weathersharedpreferences.getString("day3code", "32");
      day3day = weathersharedpreferences.getString("day3day", "MON");
      day3hightemp = weathersharedpreferences.getString("day3hightemp", "00");
      day3lowtemp = weathersharedpreferences.getString("day3lowtemp", "00");

      // bounds.width() is an int, so the product is truncated before it reaches the float. At
      // width 400: 400 * 21 / 320 = 8400 / 320 = 26, not 26.25. At width 320 the result is exactly
      // 21.
      float daynamesize = bounds.width() * 21 / 320;
      mPaintWeather_sun_Details.setTextSize(daynamesize);
      float tempsize = bounds.width() * 17 / 320;
      mPaintWeather_Max_Low_temp.setTextSize(tempsize);

      // With Temp3 at "00" the whole column stays blank, including the day name.
      if (Objects.equals(Temp3, "00")) {
        //DO NOTHING

      }else{
        // Baseline at (190, 130) on a 320-wide face. At width 400 this is (237, 162) after integer
        // truncation.
        canvas.drawText(day3day, bounds.width() * 190 / 320, bounds.width() * 130 / 320, mPaintWeather_sun_Details);
      }

      // Only the unit and the drawn text differ between cases. The high and low lines share x =
      // 190 and sit at y = 185 and y = 204 of 320.
      switch (celsiusswitcher) {
        case 0:
          if (Objects.equals(Temp3, "00")) {

            //DO NOTHING

          }
          else{
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2191" + day3hightemp + "\u00B0C", bounds.width() * 190 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2193" + day3lowtemp + "\u00B0C", bounds.width() * 190 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);

          }
          break;

        // Stored temperatures must be plain integer strings such as "21" or "-3". Integer.parseInt
        // throws NumberFormatException on anything else, including an empty string, and that
        // exception escapes the draw call.
        case 1:
          //ONTO FAHRENHEIT

          int day3htemp = Integer.parseInt(day3hightemp);
          int day3ltemp = Integer.parseInt(day3lowtemp);

          // Integer arithmetic truncates toward zero at each step. 21 gives 189 / 5 = 37, plus 32
          // = 69 (exact value 69.8). -3 gives -27 / 5 = -5, plus 32 = 27 (exact value 26.6). The
          // default "00" gives 32.
          day3htemp = (day3htemp * 9) / 5 + 32;
          day3hightemp = "" + day3htemp;

          day3ltemp = (day3ltemp * 9) / 5 + 32;
          day3lowtemp = "" + day3ltemp;

          if (Objects.equals(Temp3, "00")) {
            //DO NOTHING
          }
          else{
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2191" + day3hightemp + "\u00B0F", bounds.width() * 190 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);

            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2193" + day3lowtemp + "\u00B0F", bounds.width() * 190 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);
          }
          break;

        // Draws Celsius exactly like case 0.
        case 2:
          if (Objects.equals(Temp3, "00")) {

            //DO NOTHING

          }
          else{
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2191" + day3hightemp + "\u00B0C", bounds.width() * 190 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);

            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2193" + day3lowtemp + "\u00B0C", bounds.width() * 190 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);

          }
          break;

      }
      //DRAW WEATHER ICON HERE

      float weather_size = bounds.width() * 36 / 320;

      // Each ratio scales its bitmap so its width becomes weather_size, which is 36/320 of the
      // face width. The height keeps the aspect ratio. For a 320 face and a 100x80 source: 36 /
      // 100 = 0.36, so the result is 36 x 28 after truncation. A source of zero width would make
      // the ratio infinite.
      float weather_sizeScale1 = weather_size / (float) snow1.getWidth();
      float weather_sizeScale2 = weather_size / (float) sun1.getWidth();
      float weather_sizeScale3 = weather_size / (float) cloudy1.getWidth();
      float weather_sizeScale10 = weather_size / (float) cloudy_night1.getWidth();
      float weather_sizeScale11 = weather_size / (float) broken_cloud1.getWidth();
      float weather_sizeScale4 = weather_size / (float) partly_cloudy1.getWidth();
      float weather_sizeScale5 = weather_size / (float) showers1.getWidth();
      float weather_sizeScale6 = weather_size / (float) thunderstorm1.getWidth();
      float weather_sizeScale7 = weather_size / (float) wind1.getWidth();
      float weather_sizeScale8 = weather_size / (float) night1.getWidth();


      // All ten icons are rescaled on every call, even though only one is drawn. The scaled fields
      // are replaced each time, and the same fields are then rescaled again by the day-4 method.
      scaledsun1 = Bitmap.createScaledBitmap(sun1, (int) (sun1.getWidth() * weather_sizeScale2), (int) (sun1.getHeight() * weather_sizeScale2), true);
      scaledthunderstorm1 = Bitmap.createScaledBitmap(thunderstorm1, (int) (thunderstorm1.getWidth() * weather_sizeScale6), (int) (thunderstorm1.getHeight() * weather_sizeScale6), true);
      scaledcloudy1 = Bitmap.createScaledBitmap(cloudy1, (int) (cloudy1.getWidth() * weather_sizeScale3), (int) (cloudy1.getHeight() * weather_sizeScale3), true);
      scaledpartly_cloudy1 = Bitmap.createScaledBitmap(partly_cloudy1, (int) (partly_cloudy1.getWidth() * weather_sizeScale4), (int) (partly_cloudy1.getHeight() * weather_sizeScale4), true);
      scaledcloudy_night1 = Bitmap.createScaledBitmap(cloudy_night1, (int) (cloudy_night1.getWidth() * weather_sizeScale10), (int) (cloudy_night1.getHeight() * weather_sizeScale10), true);
      scaledbroken_cloud1 = Bitmap.createScaledBitmap(broken_cloud1, (int) (broken_cloud1.getWidth() * weather_sizeScale11), (int) (broken_cloud1.getHeight() * weather_sizeScale11), true);
      scaledwind1 = Bitmap.createScaledBitmap(wind1, (int) (wind1.getWidth() * weather_sizeScale7), (int) (wind1.getHeight() * weather_sizeScale7), true);
      scaledshowers1 = Bitmap.createScaledBitmap(showers1, (int) (showers1.getWidth() * weather_sizeScale5), (int) (showers1.getHeight() * weather_sizeScale5), true);
      scaledsnow1 = Bitmap.createScaledBitmap(snow1, (int) (snow1.getWidth() * weather_sizeScale1), (int) (snow1.getHeight() * weather_sizeScale1), true);
      scalednight1 = Bitmap.createScaledBitmap(night1, (int) (night1.getWidth() * weather_sizeScale8), (int) (night1.getHeight() * weather_sizeScale8), true);

      // This second read of day3code defaults to "0", while the read above defaults to "32". With
      // no stored code, the icon comes from the "0" branch below.
      String Day3Text3 = weathersharedpreferences.getString("day3code", "0");

      // The icon is drawn only when Temp3 is neither "00" nor "290".
      if (Temp3.equals("00")) {


      }
      else if (Temp3.equals("290")) {


      }
      else {

        // Top-left corner of the icon at (173, 132) on a 320-wide face. The icon spans about 36
        // units from there, which places it between the day name and the temperatures.
        float Icon3StartX = bounds.width() * 173 / 320;
        float Icon3StartY = bounds.width() * 132 / 320;

        // Exact string match against two code styles: plain numbers and two-digit codes with a "d"
        // or "n" suffix. Each code selects one icon, so leading zeros and suffixes matter. "1" and
        // "01d" go to different branches. A code that matches no branch draws no icon and raises
        // no error.
        if (Day3Text3.equals("32")) {

          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("34")) {
          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("36")) {

          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("01d")) {

          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("19")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("20")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("21")) {


          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("22")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("23")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("24")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("50d")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("50n")) {
          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("11")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("12")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("17")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("18")) {


          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("35")) {


          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("40")) {


          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("09d")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("09n")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("10d")) {


          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("10n")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("5")) {


          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("6")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("7")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("8")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("9")) {


          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("10")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("13")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("14")) {


          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("15")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("16")) {


          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("41")) {


          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("42")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("43")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("46")) {


          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("13d")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("13n")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("0")) {


          // Thunderstorm icon. This branch also handles the "0" default from the read above, which
          // applies when no day-3 code is stored.
          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("1")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("2")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("3")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("4")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("37")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("38")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day3Text3.equals("39")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("45")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("47")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("11d")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("11n")) {


          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("25")) {
          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("26")) {
          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("27")) {


          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("28")) {


          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("03d")) {


          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("03n")) {


          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("30")) {

            canvas.drawBitmap(scaledpartly_cloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day3Text3.equals("44")) {

            canvas.drawBitmap(scaledpartly_cloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          } else if (Day3Text3.equals("02d")) {

            canvas.drawBitmap(scaledpartly_cloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          } else if (Day3Text3.equals("29")) {


            // Codes "29" and "02n" use the cloudy-night icon. "31", "33" and "01n" use the night
            // icon. The "d"/"n" pairs do not always share an icon.
            canvas.drawBitmap(scaledcloudy_night1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          }

          else if (Day3Text3.equals("02n")) {

              canvas.drawBitmap(scaledcloudy_night1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          } else if (Day3Text3.equals("31")) {

            canvas.drawBitmap(scalednight1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          } else if (Day3Text3.equals("33")) {

            canvas.drawBitmap(scalednight1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          } else if (Day3Text3.equals("01n")) {

            canvas.drawBitmap(scalednight1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          } else if (Day3Text3.equals("04d")) {

            // "04d" and "04n" are the only codes that map to the broken-cloud icon.
            canvas.drawBitmap(scaledbroken_cloud1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          } else if (Day3Text3.equals("04n")) {

            canvas.drawBitmap(scaledbroken_cloud1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

          }
      }
    }

    /**
     * Draws the day-4 forecast with the same rules as day 3, shifted right. Text starts at x = 253
     * and the icon at x = 236 of 320. The rows, sizes, unit handling and code-to-icon mapping are
     * the same. Visibility is also gated by Temp3, not by a separate day-4 value.
     */
    private void drawWeatherForcast_day4(Canvas canvas, Rect bounds) {


      int width = (int) bounds.width();
      int height = (int) bounds.height();
      customwidth = width;
      customheight = height;

      // Find the center.
      float centerX = width / 2f;
      float centerY = height / 2f;

      // Reread on every draw. This also restores the day-4 temperatures overwritten by a previous
      // Fahrenheit conversion.
      day4code = weathersharedpreferences.getString("day4code", "32");
      day4day = weathersharedpreferences.getString("day4day", "MON");
      day4hightemp = weathersharedpreferences.getString("day4hightemp", "00");
      day4lowtemp = weathersharedpreferences.getString("day4lowtemp", "00");

      // Same truncating integer scaling as day 3. At width 320 this gives 21 for the name and 17
      // for the temperatures.
      float daynamesize = bounds.width() * 21 / 320;
      mPaintWeather_sun_Details.setTextSize(daynamesize);
      float tempsize = bounds.width() * 17 / 320;
      mPaintWeather_Max_Low_temp.setTextSize(tempsize);


      // The same Temp3 "00" check as day 3, so both columns appear or disappear together.
      if (Objects.equals(Temp3, "00")) {
        //DO NOTHING

      }else{
        // Baseline at (253, 130) on a 320-wide face, 63 units right of the day-3 name.
        canvas.drawText(day4day, bounds.width() * 253 / 320, bounds.width() * 130 / 320, mPaintWeather_sun_Details);
      }

      // Same unit modes as day 3. Only values 0, 1 and 2 draw temperatures.
      switch (celsiusswitcher) {
        case 0:
          if (Objects.equals(Temp3, "00")) {

            //DO NOTHING

          }
          else{
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2191" + day4hightemp + "\u00B0C", bounds.width() * 253 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2193" + day4lowtemp + "\u00B0C", bounds.width() * 253 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);

          }
          break;

        case 1:
          //ONTO FAHRENHEIT

          int day4htemp = Integer.parseInt(day4hightemp);
          int day4ltemp = Integer.parseInt(day4lowtemp);

          // Same truncating conversion: 10 gives 90 / 5 = 18, plus 32 = 50. The result replaces
          // the field as text until the next draw rereads the stored value.
          day4htemp = (day4htemp * 9) / 5 + 32;
          day4hightemp = "" + day4htemp;

          day4ltemp = (day4ltemp * 9) / 5 + 32;
          day4lowtemp = "" + day4ltemp;
          if (Objects.equals(Temp3, "00")) {
            //DO NOTHING
          }
          else{
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2191" + day4hightemp + "\u00B0F", bounds.width() * 253 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);

            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2193" + day4lowtemp + "\u00B0F", bounds.width() * 253 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);

          }
          break;

        case 2:
          if (Objects.equals(Temp3, "00")) {

            //DO NOTHING

          }
          else{
            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2191" + day4hightemp + "\u00B0C", bounds.width() * 253 / 320, bounds.width() * 185 / 320, mPaintWeather_Max_Low_temp);

            //DRAW TEMP MAX And LOW
            canvas.drawText("\u2193" + day4lowtemp + "\u00B0C", bounds.width() * 253 / 320, bounds.width() * 204 / 320, mPaintWeather_Max_Low_temp);

          }
          break;

      }
      //DRAW WEATHER ICON HERE

      float weather_size = bounds.width() * 36 / 320;

      // These ratios repeat the day-3 computation. Both columns end up with icons weather_size
      // wide.
      float weather_sizeScale1 = weather_size / (float) snow1.getWidth();
      float weather_sizeScale2 = weather_size / (float) sun1.getWidth();
      float weather_sizeScale3 = weather_size / (float) cloudy1.getWidth();
      float weather_sizeScale10 = weather_size / (float) cloudy_night1.getWidth();
      float weather_sizeScale11 = weather_size / (float) broken_cloud1.getWidth();
      float weather_sizeScale4 = weather_size / (float) partly_cloudy1.getWidth();
      float weather_sizeScale5 = weather_size / (float) showers1.getWidth();
      float weather_sizeScale6 = weather_size / (float) thunderstorm1.getWidth();
      float weather_sizeScale7 = weather_size / (float) wind1.getWidth();
      float weather_sizeScale8 = weather_size / (float) night1.getWidth();


      // Rebuilds the shared scaled bitmaps that the day-3 method also writes.
      scaledsun1 = Bitmap.createScaledBitmap(sun1, (int) (sun1.getWidth() * weather_sizeScale2), (int) (sun1.getHeight() * weather_sizeScale2), true);
      scaledthunderstorm1 = Bitmap.createScaledBitmap(thunderstorm1, (int) (thunderstorm1.getWidth() * weather_sizeScale6), (int) (thunderstorm1.getHeight() * weather_sizeScale6), true);
      scaledcloudy1 = Bitmap.createScaledBitmap(cloudy1, (int) (cloudy1.getWidth() * weather_sizeScale3), (int) (cloudy1.getHeight() * weather_sizeScale3), true);
      scaledpartly_cloudy1 = Bitmap.createScaledBitmap(partly_cloudy1, (int) (partly_cloudy1.getWidth() * weather_sizeScale4), (int) (partly_cloudy1.getHeight() * weather_sizeScale4), true);
      scaledcloudy_night1 = Bitmap.createScaledBitmap(cloudy_night1, (int) (cloudy_night1.getWidth() * weather_sizeScale10), (int) (cloudy_night1.getHeight() * weather_sizeScale10), true);
      scaledbroken_cloud1 = Bitmap.createScaledBitmap(broken_cloud1, (int) (broken_cloud1.getWidth() * weather_sizeScale11), (int) (broken_cloud1.getHeight() * weather_sizeScale11), true);
      scaledwind1 = Bitmap.createScaledBitmap(wind1, (int) (wind1.getWidth() * weather_sizeScale7), (int) (wind1.getHeight() * weather_sizeScale7), true);
      scaledshowers1 = Bitmap.createScaledBitmap(showers1, (int) (showers1.getWidth() * weather_sizeScale5), (int) (showers1.getHeight() * weather_sizeScale5), true);
      scaledsnow1 = Bitmap.createScaledBitmap(snow1, (int) (snow1.getWidth() * weather_sizeScale1), (int) (snow1.getHeight() * weather_sizeScale1), true);
      scalednight1 = Bitmap.createScaledBitmap(night1, (int) (night1.getWidth() * weather_sizeScale8), (int) (night1.getHeight() * weather_sizeScale8), true);

      // Defaults to "0" while day4code above defaults to "32". With no stored code, the
      // thunderstorm icon is drawn.
      String Day4Text3 = weathersharedpreferences.getString("day4code", "0");

      // Icon visibility follows the same Temp3 rules as day 3: hidden for "00" and for "290".
      if (Temp3.equals("00")) {

      }
      else if (Temp3.equals("290")) {


      }
      else {

        //START XY POINT FOR WEATHER ICON

        float Icon3StartX = bounds.width() * 236 / 320;
        // Same icon row as day 3 (y = 132 of 320).
        float Icon3StartY = bounds.width() * 132 / 320;

        // Same exact-match code table as day 3. Unknown codes draw no icon.
        if (Day4Text3.equals("32")) {

          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("34")) {

          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("36")) {

          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("01d")) {

          canvas.drawBitmap(scaledsun1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("19")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("20")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("21")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("22")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("23")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("24")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("50d")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("50n")) {

          canvas.drawBitmap(scaledwind1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("11")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("12")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("17")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("18")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("35")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("40")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("09d")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("09n")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("10d")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("10n")) {

          canvas.drawBitmap(scaledshowers1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("5")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("6")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("7")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("8")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("9")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("10")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("13")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("14")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("15")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("16")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("41")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("42")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("43")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("46")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("13d")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("13n")) {

          canvas.drawBitmap(scaledsnow1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("0")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("1")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("2")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("3")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("4")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("37")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("38")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("39")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("45")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("47")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("11d")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("11n")) {

          canvas.drawBitmap(scaledthunderstorm1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("25")) {

          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("26")) {

          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);


        } else if (Day4Text3.equals("27")) {

          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("28")) {

          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("03d")) {

          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("03n")) {

          canvas.drawBitmap(scaledcloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("30")) {

          canvas.drawBitmap(scaledpartly_cloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("44")) {

          canvas.drawBitmap(scaledpartly_cloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("02d")) {

          canvas.drawBitmap(scaledpartly_cloudy1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("29")) {

          canvas.drawBitmap(scaledcloudy_night1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("02n")) {

          canvas.drawBitmap(scaledcloudy_night1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("31")) {

          canvas.drawBitmap(scalednight1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("33")) {

          canvas.drawBitmap(scalednight1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("01n")) {

          canvas.drawBitmap(scalednight1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("04d")) {

          canvas.drawBitmap(scaledbroken_cloud1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        } else if (Day4Text3.equals("04n")) {

          canvas.drawBitmap(scaledbroken_cloud1, Icon3StartX, Icon3StartY, scaledmFilterPaint);

        }
      }
    }
  }
}
