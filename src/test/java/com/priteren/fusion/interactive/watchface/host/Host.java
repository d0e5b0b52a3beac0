package com.priteren.fusion.interactive.watchface.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.watchface.WatchFaceService;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.priteren.fusion.interactive.watchface.R;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowSensor;

import weatherserver.WeatherServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part under Robolectric, for the tests and the start command: it creates wallpaper and
 * watch-face engines on a surface that draws on a Bitmap, runs the services the app starts, and
 * lets time pass on the main looper.
 */
public final class Host {

    /** Services the app started, in order, as "ClassName" each time one was run. */
    public final List<String> servicesRun = new ArrayList<>();
    private final Map<String, ServiceController<?>> services = new LinkedHashMap<>();

    private final Sensor stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
    private long stepsSinceBoot = 4000;
    private boolean stepsReported;

    /**
     * A device always has a sticky battery broadcast, and a watch or phone a step counter; the weather
     * server runs on this machine.
     */
    public Host() {
        // the weather server of the code's weather URLs, on this machine (stubs/hosts)
        try {
            WeatherServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // the threads already at work, such as the weather server's; an idle pool thread, which a
        // later task of the app may take up, is watched
        threadsBefore = new java.util.HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getState() == Thread.State.RUNNABLE || thread.getState() == Thread.State.BLOCKED) {
                threadsBefore.add(thread);
            }
        }
        // each test is a new run of the app: its process-wide local broadcasts start empty
        try {
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        battery(85);
        shadowOf(sensors()).addSensor(stepCounter);
        // the device plays the app's sounds on its built-in speaker
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT, true);
        shadowOf((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).setOutputDevices(
                java.util.Collections.singletonList(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()));
    }

    private static SensorManager sensors() {
        return (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
    }

    /** The device counts steps: its step counter sensor reports its value (since boot) as it changes. */
    public void walk(int steps) {
        if (!stepsReported) {
            reportSteps();
            stepsReported = true;
        }
        stepsSinceBoot += steps;
        reportSteps();
    }

    private void reportSteps() {
        shadowOf(sensors()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(stepCounter, new float[] {stepsSinceBoot}).build());
    }

    /** The device's battery level as the system broadcasts it (sticky). */
    public static void battery(int percent) {
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, percent).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A SurfaceHolder whose canvas draws on a Bitmap of the given size, and keeps the texts drawn in
     * the last frame.
     */
    public static final class BitmapSurface extends BaseSurfaceHolder {
        public final Bitmap bitmap;
        public final List<String> texts = new ArrayList<>();
        public int frames;

        public BitmapSurface(int width, int height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            setSurfaceFrameSize(width, height);
        }

        @Override
        public Canvas lockCanvas() {
            texts.clear();
            return new Canvas(bitmap) {
                @Override
                public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                    texts.add(text);
                    super.drawText(text, x, y, paint);
                }
            };
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            frames++;
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        @Override
        public void onUpdateSurface() {
        }

        @Override
        public void onRelayoutContainer() {
        }

        @Override
        public boolean onAllowLockCanvas() {
            return true;
        }

        public Bitmap copy() {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    /** Whether the watch's screen is round (its faces are told so). */
    public boolean round;
    private WallpaperService.Engine engine;

    /**
     * Creates the service as the system does, asks it for its engine, hands the engine the surface
     * (surface created, changed, visible) and lets the engine's first frame be drawn.
     */
    public WallpaperService.Engine startEngine(Class<? extends WallpaperService> serviceClass, BitmapSurface surface) {
        WallpaperService service = Robolectric.setupService(serviceClass);
        WallpaperService.Engine engine = service.onCreateEngine();
        attach(engine, surface);
        engine.onCreate(surface);
        engine.onSurfaceCreated(surface);
        if (engine instanceof WatchFaceService.Engine) {
            // a watch tells its face the shape of its screen
            ((WatchFaceService.Engine) engine).onApplyWindowInsets(new WindowInsets.Builder().setRound(round).build());
        }
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, surface.bitmap.getWidth(), surface.bitmap.getHeight());
        engine.onVisibilityChanged(true);
        this.engine = engine;
        idle();
        return engine;
    }

    /** The framework's engine keeps its holder in a final field the system fills in. */
    private static void attach(WallpaperService.Engine engine, SurfaceHolder surface) {
        try {
            Field holder = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
            holder.setAccessible(true);
            holder.set(engine, surface);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private final java.util.Set<Thread> threadsBefore;

    /**
     * Runs what is due on the main looper and the services started meanwhile, until the threads
     * the app started have nothing left to run (a sleeping or waiting thread counts as done).
     */
    public void settle() {
        for (int round = 0; round < 300; round++) {
            idle();
            boolean busy = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                Thread.State state = thread.getState();
                // a thread with no Java frames is the renderer's native thread, never done
                if (!threadsBefore.contains(thread) && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)
                        && thread.getStackTrace().length > 0) {
                    busy = true;
                }
            }
            if (!busy && round > 0) {
                idle();
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs what is due on the main looper, and the services started meanwhile. */
    public void idle() {
        for (int i = 0; i < 20; i++) {
            runDue(2000);
            if (!runStartedServices()) {
                return;
            }
        }
    }

    /**
     * Runs the main looper's tasks that are due now, at most the given number: a task that posts
     * itself again at once (the stopwatch's timer does) would otherwise keep the looper busy for
     * ever.
     */
    private static void runDue(int budget) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < budget; i++) {
            Duration next = looper.getNextScheduledTaskTime();
            if (next.isZero() || next.toMillis() > SystemClock.uptimeMillis()) {
                return;
            }
            looper.runOneTask();
        }
    }

    /**
     * Lets the given time pass, 10 ms at a time, running what falls due on the main looper and,
     * each second, the services started meanwhile; a watch face's engine gets its time tick each
     * minute, as the system gives it.
     */
    public void pass(Duration time) {
        for (long ms = 0; ms < time.toMillis(); ms += 10) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.min(10, time.toMillis() - ms)));
            runDue(50);
            if ((ms + 10) % 1000 == 0 || ms + 10 >= time.toMillis()) {
                if (engine instanceof WatchFaceService.Engine && (ms + 10) % 60000 == 0) {
                    ((WatchFaceService.Engine) engine).onTimeTick();
                }
                settle();
            }
        }
    }

    /** Starts each service the app asked for, once created, then hands it each start as the system does. */
    @SuppressWarnings("unchecked")
    public boolean runStartedServices() {
        boolean ran = false;
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                continue;
            }
            ServiceController<?> controller = services.get(component.getClassName());
            try {
                if (controller == null) {
                    Class<? extends android.app.Service> cls =
                            (Class<? extends android.app.Service>) Class.forName(component.getClassName());
                    controller = Robolectric.buildService(cls, intent).create();
                    services.put(component.getClassName(), controller);
                } else {
                    controller.withIntent(intent);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            controller.startCommand(0, servicesRun.size() + 1);
            servicesRun.add(component.getShortClassName());
            ran = true;
            stopServices();
        }
        return ran;
    }

    /** Destroys the services that were stopped, by themselves or by another component. */
    private void stopServices() {
        Intent stopped;
        while ((stopped = shadowOf(app()).getNextStoppedService()) != null) {
            if (stopped.getComponent() != null) {
                ServiceController<?> controller = services.remove(stopped.getComponent().getClassName());
                if (controller != null) {
                    controller.destroy();
                }
            }
        }
        for (java.util.Iterator<ServiceController<?>> it = services.values().iterator(); it.hasNext(); ) {
            ServiceController<?> controller = it.next();
            if (shadowOf(controller.get()).isStoppedBySelf()) {
                it.remove();
                controller.destroy();
            }
        }
    }

    /** Taps the item at a position of the activity's settings list, as a finger on the watch would. */
    public void tapListItem(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.wearable_list_view);
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The user allows the permissions the activity asked for last, in the system's dialog. */
    public void allowPermissions(Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** How many pixels of the bitmap have exactly the given colour. */
    public static int countPixels(Bitmap bitmap, int color) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    count++;
                }
            }
        }
        return count;
    }

    /** How many pixels two bitmaps of one size differ in. */
    public static int differingPixels(Bitmap a, Bitmap b) {
        int count = 0;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** A field of the app's object that a test reads as the host sees it (a purchase, a player). */
    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** What an activity shows: its window drawn on a bitmap. */
    public static Bitmap shot(Activity activity) {
        android.view.View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static File savePng(Bitmap bitmap, String name) {
        File file = new File("target/start", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file.getAbsoluteFile();
    }
}
