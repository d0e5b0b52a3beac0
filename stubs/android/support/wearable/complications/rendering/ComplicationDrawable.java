// Stand-in for the Wear support library's ComplicationDrawable (not served): inflated from the
// app's drawable XML (android:color for its background, android:textColor for its text and value
// arc), it draws its complication data in its bounds: short text, a ranged value as an arc with
// its value, or an icon.
package android.support.wearable.complications.rendering;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.wearable.complications.ComplicationData;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

public class ComplicationDrawable extends Drawable {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Context context;
    private ComplicationData data;
    private boolean ambient;

    public ComplicationDrawable() {
        background.setColor(0xFF303030);
        text.setColor(0xFFFFFFFF);
        text.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) {
        // Reads the framework's android:color and android:textColor; the library's drawable takes
        // its own style attributes, including a separate ambient style.
        TypedArray a = r.obtainAttributes(attrs, new int[] {android.R.attr.color, android.R.attr.textColor});
        background.setColor(a.getColor(0, background.getColor()));
        text.setColor(a.getColor(1, text.getColor()));
        a.recycle();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setComplicationData(ComplicationData data) {
        this.data = data;
        invalidateSelf();
    }

    public void setInAmbientMode(boolean inAmbientMode) {
        // Ambient mode here only drops the background circle and keeps the same colours, unlike
        // the library, which switches to its ambient style.
        ambient = inAmbientMode;
    }

    public void draw(Canvas canvas, long currentTimeMillis) {
        Rect bounds = getBounds();
        if (data == null || bounds.isEmpty() || data.getType() == ComplicationData.TYPE_EMPTY
                || data.getType() == ComplicationData.TYPE_NOT_CONFIGURED || !data.isActive(currentTimeMillis)) {
            return;
        }
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        if (!ambient) {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, background);
        }
        text.setTextSize(radius * 0.6f);
        // Only short text is read, so TYPE_LONG_TEXT data draws just the background circle here;
        // the library draws its long text.
        CharSequence label = data.getShortText() == null ? null : data.getShortText().getText(context, currentTimeMillis);
        if (data.getType() == ComplicationData.TYPE_RANGED_VALUE) {
            Paint arc = new Paint(text);
            arc.setStyle(Paint.Style.STROKE);
            arc.setStrokeWidth(radius * 0.15f);
            float span = data.getMaxValue() - data.getMinValue();
            float sweep = span > 0 ? 360f * (data.getValue() - data.getMinValue()) / span : 0;
            RectF ring = new RectF(bounds);
            ring.inset(radius * 0.1f, radius * 0.1f);
            canvas.drawArc(ring, -90, sweep, false, arc);
            if (label == null) {
                label = String.valueOf(Math.round(data.getValue()));
            }
        } else if ((data.getType() == ComplicationData.TYPE_ICON || data.getType() == ComplicationData.TYPE_SMALL_IMAGE)
                && data.getIcon() != null && context != null) {
            Drawable icon = data.getIcon().loadDrawable(context);
            Rect inner = new Rect(bounds);
            inner.inset(bounds.width() / 5, bounds.height() / 5);
            icon.setBounds(inner);
            icon.draw(canvas);
        } else if (data.getType() == ComplicationData.TYPE_NO_PERMISSION) {
            label = "?";
        }
        if (label != null) {
            canvas.drawText(label.toString(), bounds.exactCenterX(), bounds.exactCenterY() - (text.descent() + text.ascent()) / 2, text);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, System.currentTimeMillis());
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        text.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
