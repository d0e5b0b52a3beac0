/*
 * Live wallpaper engine that paints an analog clock over either a chosen background image or a
 * flat colour. A handler loop repeats the painting every second or every minute. A second loop
 * starts GoogleFitService every three minutes. Both loops run only while the wallpaper is visible;
 * they stop when it is hidden or its surface is destroyed. Every setting is re-read from the
 * "livewallpaper" preferences on each pass, so changes made in the settings screens show on the
 * next redraw. A double tap reads the time aloud through TextToSpeech.
 */
package com.priteren.fusion.interactive.watchface.livewallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.priteren.fusion.interactive.watchface.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClockWallpaperService extends WallpaperService
{
	/**
	 * Largest gap, in milliseconds, between two ACTION_DOWN events that still counts as a double
	 * tap.
	 */
	static final long RESET_THRESHOLD = 200;

	@Override
	public Engine onCreateEngine() {
		return new ClockWallpaperEngine();
	}

	private class ClockWallpaperEngine extends Engine {

		private TextToSpeech mTTS;

		private int height;
		private int width;

		private Bitmap BgImage;
		private Bitmap BgImage1;
		private Bitmap BgImage2;
		private Bitmap BgImage3;
		private Bitmap BgImage4;
		private Bitmap BgImage5;
		private Bitmap BgImage6;
		private Bitmap BgImage7;
		private Bitmap BgImage8;
		private Bitmap BgImage9;
		private Bitmap BgImage10;

		private Bitmap Scaled_BgImage;
		private Bitmap Scaled_BgImage1;
		private Bitmap Scaled_BgImage2;
		private Bitmap Scaled_BgImage3;
		private Bitmap Scaled_BgImage4;
		private Bitmap Scaled_BgImage5;
		private Bitmap Scaled_BgImage6;
		private Bitmap Scaled_BgImage7;
		private Bitmap Scaled_BgImage8;
		private Bitmap Scaled_BgImage9;
		private Bitmap Scaled_BgImage10;

		private Bitmap Scaled_BgImage_Main;

		private Paint paint;
		private int bgColor;
		private AnalogClock clock;
		private boolean displayHandSec;
		private int[] colors = new int[] { Color.RED, Color.BLUE, 0xFFA2BC13 };
		/**
		 * Two separate handlers let each loop cancel its own pending runnable without touching the
		 * other.
		 */
		private final Handler handler = new Handler();
		private final Handler handler2 = new Handler();
		private boolean visible = true;

		private final Runnable drawRunner = new Runnable() {
			public void run() {
				draw();
			}
		};

		private final Runnable drawRunner2 = new Runnable() {
			public void run() {
				draw2();
			}
		};

		private long mLastTouch;

		public ClockWallpaperEngine() {

			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(5);

			bgColor = Color.parseColor("#FF2A2E31");

			// All eleven images are decoded once at full size here; onSurfaceChanged makes the
			// screen-sized copies that draw(Canvas) actually uses.
			BgImage =  BitmapFactory.decodeResource(getResources(),R.drawable.bg_image);
			BgImage1 =  BitmapFactory.decodeResource(getResources(),R.drawable.bg_image1);
			BgImage2 =  BitmapFactory.decodeResource(getResources(),R.drawable.bg_image2);
			BgImage3 =  BitmapFactory.decodeResource(getResources(),R.drawable.bg_image3);
			BgImage4 =  BitmapFactory.decodeResource(getResources(),R.drawable.bg_image4);
			BgImage5 =  BitmapFactory.decodeResource(getResources(),R.drawable.bg_image5);
			BgImage6 =  BitmapFactory.decodeResource(getResources(),R.drawable.bg_image6);
			BgImage7 =  BitmapFactory.decodeResource(getResources(),R.drawable.bg_image7);
			BgImage8 =  BitmapFactory.decodeResource(getResources(),R.drawable.bg_image8);
			BgImage9 =  BitmapFactory.decodeResource(getResources(),R.drawable.bg_image9);
			BgImage10 =  BitmapFactory.decodeResource(getResources(),R.drawable.bg_image10);

			clock = new AnalogClock(ClockWallpaperService.this.getApplicationContext());

			// Both loops start at construction; if the surface is not ready yet, lockCanvas
			// returns null and the frame is skipped but still rescheduled.
			handler.post(drawRunner);
			handler2.post(drawRunner2);

			mLastTouch = 0;

		}

		@Override
		public void onVisibilityChanged(boolean visible) {

			// Both loops read this flag to decide whether to schedule their next run.
			this.visible = visible;

			if (visible) {

				// The TextToSpeech is created the first time the wallpaper becomes visible, and
				// kept until onDestroy shuts it down. mTTS is null until then.
				if (mTTS == null) {
					mTTS = new TextToSpeech(ClockWallpaperService.this, new TextToSpeech.OnInitListener() {

						@Override
						public void onInit(int status) {
							if (status == TextToSpeech.SUCCESS) {
								mTTS.setLanguage(Locale.US);
							} else {
								Log.e("TTS", "Initialization failed");
							}
						}

					});
				}

				// Posting while a delayed run is still queued is harmless, because each loop
				// removes its pending callbacks before rescheduling.
				handler.post(drawRunner);
				handler2.post(drawRunner2);

			} else {
				handler.removeCallbacks(drawRunner);
				handler2.removeCallbacks(drawRunner2);
			}

		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing the flag stops either loop from rescheduling, even if a run is already in
			// progress.
			this.visible = false;
			handler.removeCallbacks(drawRunner);
			handler2.removeCallbacks(drawRunner2);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				long now = System.currentTimeMillis();
				// a double tap speaks the current time
				if (now - mLastTouch < RESET_THRESHOLD) {

					SharedPreferences iPrefs = getSharedPreferences("livewallpaper", MODE_PRIVATE);
					SharedPreferences.Editor iEditor = iPrefs.edit();
					// "0" (the default) means speak; any other stored value suppresses speech.
					float speaktime = Integer.parseInt(iPrefs.getString("speaktime", "0"));
					iEditor.apply();

					Date Today = new Date();
					// Formats as a 12-hour time with marker, e.g. "03:07 PM", in US conventions to
					// match the speech language.
					SimpleDateFormat hourdf = new SimpleDateFormat("hh:mm a", Locale.US);
					String currentTime = hourdf.format(Today);
						
					if (speaktime == 0) {
						mTTS.speak(currentTime, TextToSpeech.QUEUE_FLUSH, null);
					}

					// Resetting to 0 keeps a third quick tap from counting as a second double tap:
					// taps at t, t+100 and t+150 speak once, and the third tap becomes the first
					// of a new pair.
					mLastTouch = 0;
						
	            } else {
	            	mLastTouch = now;
	            }	
				
			}

		}

		/**
		 * mTTS stays null if the wallpaper was never visible; stop() cuts off speech in progress
		 * before shutdown() releases the engine.
		 */
		public void onDestroy() {
			if (mTTS != null) {
				mTTS.stop();
				mTTS.shutdown();
			}
			super.onDestroy();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			this.width = width;
			this.height = height;

			// The copies match the exact surface size and are rebuilt on every size change, such
			// as a rotation, so draw(Canvas) can paint them at 0,0 without scaling.
			Scaled_BgImage =Bitmap.createScaledBitmap(BgImage,width, height, true);
			Scaled_BgImage1 =Bitmap.createScaledBitmap(BgImage1,width,height,true);
			Scaled_BgImage2 =Bitmap.createScaledBitmap(BgImage2,width, height, true);
			Scaled_BgImage3 =Bitmap.createScaledBitmap(BgImage3,width,height,true);
			Scaled_BgImage4 =Bitmap.createScaledBitmap(BgImage4,width,height,true);
			Scaled_BgImage5 =Bitmap.createScaledBitmap(BgImage5,width,height,true);
			Scaled_BgImage6 =Bitmap.createScaledBitmap(BgImage6,width,height,true);
			Scaled_BgImage7 =Bitmap.createScaledBitmap(BgImage7,width,height,true);
			Scaled_BgImage8 =Bitmap.createScaledBitmap(BgImage8,width,height,true);
			Scaled_BgImage9 =Bitmap.createScaledBitmap(BgImage9,width,height,true);
			Scaled_BgImage10 =Bitmap.createScaledBitmap(BgImage10,width,height,true);

			super.onSurfaceChanged(holder, format, width, height);
		}

		private void draw() {

			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;
			try {
				canvas = holder.lockCanvas();
				if (canvas != null)
					draw(canvas);
			} finally {
				if (canvas != null)
					holder.unlockCanvasAndPost(canvas);
			}

			// Clears any duplicate queued by onVisibilityChanged so only one timer chain remains.
			handler.removeCallbacks(drawRunner);

			SharedPreferences iPrefs = getSharedPreferences("livewallpaper", MODE_PRIVATE);
			SharedPreferences.Editor iEditor = iPrefs.edit();
			float showseconhand = Integer.parseInt(iPrefs.getString("showsecondhand", "0"));
			iEditor.apply();

            int delay;
			// Setting "0" gives a one-second tick; any other value redraws once a minute.
			if (showseconhand == 0) {
				delay = 1000;
			} else {
                delay = 60000;
            }

			if (visible) {
				handler.postDelayed(drawRunner, delay);
			}

		}

		private void draw(Canvas canvas) {

			try {

				SharedPreferences iPrefs = getSharedPreferences("livewallpaper", MODE_PRIVATE);
				SharedPreferences.Editor iEditor = iPrefs.edit();
				// Values are parsed as ints but held as floats, so the divisions below keep their
				// fractions.
				float clocksize = Integer.parseInt(iPrefs.getString("clocksize", "14"));
				float clockposition = Integer.parseInt(iPrefs.getString("clockposition", "20"));
				float bgwallpaper = Integer.parseInt(iPrefs.getString("bgwallpaper", "0"));
				float bgwallpaperselect = Integer.parseInt(iPrefs.getString("bgwallpaperselect", "1"));
				iEditor.apply();

				// Default 14 gives 0.7, so on a 1080 px wide surface the clock size argument is
				// (int)(1080 * 0.7) = 756, matching the preview square in ClockAlignSize.
				clocksize = clocksize / 20;
				// Default 20 gives about 3.333, so on a 1920 px tall surface the vertical argument
				// is 1920 / 3.333 = 576.
				clockposition = clockposition / 6;


				// Values 0 to 10 choose an image; any other value leaves the image from the
				// previous frame in place.
				if (bgwallpaperselect == 0) {
					Scaled_BgImage_Main = Scaled_BgImage;
				} else if (bgwallpaperselect == 1) {
					Scaled_BgImage_Main = Scaled_BgImage1;
				} else if (bgwallpaperselect == 2) {
					Scaled_BgImage_Main = Scaled_BgImage2;
				} else if (bgwallpaperselect == 3) {
					Scaled_BgImage_Main = Scaled_BgImage3;
				} else if (bgwallpaperselect == 4) {
					Scaled_BgImage_Main = Scaled_BgImage4;
				} else if (bgwallpaperselect == 5) {
					Scaled_BgImage_Main = Scaled_BgImage5;
				} else if (bgwallpaperselect == 6) {
					Scaled_BgImage_Main = Scaled_BgImage6;
				} else if (bgwallpaperselect == 7) {
					Scaled_BgImage_Main = Scaled_BgImage7;
				} else if (bgwallpaperselect == 8) {
					Scaled_BgImage_Main = Scaled_BgImage8;
				} else if (bgwallpaperselect == 9) {
					Scaled_BgImage_Main = Scaled_BgImage9;
				} else if (bgwallpaperselect == 10) {
					Scaled_BgImage_Main = Scaled_BgImage10;
				}

				if (bgwallpaper == 0) {
					// background image
					canvas.drawBitmap(Scaled_BgImage_Main, 0, 0, null);
				} else {
					// plain background colour
					canvas.drawColor(bgColor);
				}

				// The time is taken fresh each frame, and the clock is placed at the horizontal
				// middle of the surface.
				clock.config(width / 2, height / clockposition, (int) (width * clocksize), new Date(), paint, colors, displayHandSec);
				clock.draw(canvas);

			} catch (Exception ignore) {
			}

		}

		// periodically asks GoogleFitService for fresh data
		private void draw2() {

			// requestType 1 is passed as an extra on each call; startService delivers it to
			// GoogleFitService whether or not the service is already running.
			Intent myIntent = new Intent(getApplicationContext(), GoogleFitService.class);
			myIntent.putExtra("requestType", 1);
			getApplicationContext().startService(myIntent);

			// As in draw(), this drops duplicates queued by onVisibilityChanged.
			handler2.removeCallbacks(drawRunner2);

			if (visible) {
				 // 180000 ms is three minutes between requests.
				 handler2.postDelayed(drawRunner2, 180000);
			}

		}


	}
}
