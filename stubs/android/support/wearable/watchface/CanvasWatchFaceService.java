// Stand-in for the Wear support library's CanvasWatchFaceService (not served): invalidate() draws a
// frame through onDraw on the Engine's surface, on the main looper.
package android.support.wearable.watchface;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

public abstract class CanvasWatchFaceService extends WatchFaceService {

    public class Engine extends WatchFaceService.Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean drawPending;
        private final Runnable drawFrame = new Runnable() {
            @Override
            public void run() {
                drawPending = false;
                SurfaceHolder holder = getSurfaceHolder();
                Canvas canvas = holder.lockCanvas();
                if (canvas == null) {
                    return;
                }
                try {
                    onDraw(canvas, holder.getSurfaceFrame());
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        };

        /**
         * The frame is drawn on the next main-looper message, unlike the library, whose invalidate
         * waits for the next display frame through Choreographer.
         */
        public void invalidate() {
            if (!drawPending) {
                drawPending = true;
                handler.post(drawFrame);
            }
        }

        public void onDraw(Canvas canvas, Rect bounds) {
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            invalidate();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                invalidate();
            }
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(drawFrame);
            super.onDestroy();
        }
    }
}
