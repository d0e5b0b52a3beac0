// Stand-in for the Wear support library's WatchFaceService (not served), on Android's
// WallpaperService. The watch's system UI, the host program that drives a real watch face, can't
// run here: its calls (ambient mode, time ticks, taps, interruption filter, complication data) are
// the Engine's own methods, which the host's part calls as the system would; what a face asks of the
// system UI (its style, its active complications) has no one to take it here. The Engine keeps the
// SurfaceHolder it is created with, since under Robolectric the framework's holder has no canvas.
package android.support.wearable.watchface;

import android.graphics.Rect;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.support.wearable.complications.ComplicationData;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

public abstract class WatchFaceService extends WallpaperService {
    public static final int TAP_TYPE_TOUCH = 0;
    public static final int TAP_TYPE_TOUCH_CANCEL = 1;
    public static final int TAP_TYPE_TAP = 2;

    public static final int INTERRUPTION_FILTER_ALL = 1;
    public static final int INTERRUPTION_FILTER_NONE = 3;

    public abstract class Engine extends WallpaperService.Engine {
        private SurfaceHolder holder;
        private boolean ambient;
        private boolean visible;

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            this.holder = holder;
        }

        @Override
        public SurfaceHolder getSurfaceHolder() {
            return holder != null ? holder : super.getSurfaceHolder();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            super.onVisibilityChanged(visible);
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        public void onAmbientModeChanged(boolean inAmbientMode) {
            ambient = inAmbientMode;
        }

        public final boolean isInAmbientMode() {
            return ambient;
        }

        public void onInterruptionFilterChanged(int interruptionFilter) {
        }

        public void onTimeTick() {
        }

        public void onPropertiesChanged(Bundle properties) {
        }

        public void onApplyWindowInsets(WindowInsets insets) {
        }

        public void onPeekCardPositionUpdate(Rect rect) {
        }

        public void onTapCommand(int tapType, int x, int y, long eventTime) {
        }

        public void onComplicationDataUpdate(int watchFaceComplicationId, ComplicationData data) {
        }

        public void setWatchFaceStyle(WatchFaceStyle watchFaceStyle) {
        }

        public void setActiveComplications(int... watchFaceComplicationIds) {
        }
    }
}
