// Stand-in for the Wear support library's ComplicationData (not served): the data a complication
// provider hands the face. The provider side, part of the watch's system, is the host's part here
// and builds it with the Builder.
package android.support.wearable.complications;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;

public final class ComplicationData {
    public static final int TYPE_NOT_CONFIGURED = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_SHORT_TEXT = 3;
    public static final int TYPE_LONG_TEXT = 4;
    public static final int TYPE_RANGED_VALUE = 5;
    public static final int TYPE_ICON = 6;
    public static final int TYPE_SMALL_IMAGE = 7;
    public static final int TYPE_NO_PERMISSION = 9;

    private final int type;
    private final ComplicationText shortText;
    private final Icon icon;
    private final float value;
    private final float minValue;
    private final float maxValue;
    private final PendingIntent tapAction;

    private ComplicationData(Builder builder) {
        type = builder.type;
        shortText = builder.shortText;
        icon = builder.icon;
        value = builder.value;
        minValue = builder.minValue;
        maxValue = builder.maxValue;
        tapAction = builder.tapAction;
    }

    public int getType() {
        return type;
    }

    /**
     * Always true here; the library compares the given time with the data's start and end times,
     * so timed data never lapses in this stub.
     */
    public boolean isActive(long dateTimeMillis) {
        return true;
    }

    public ComplicationText getShortText() {
        return shortText;
    }

    public Icon getIcon() {
        return icon;
    }

    public float getValue() {
        return value;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public PendingIntent getTapAction() {
        return tapAction;
    }

    public static final class Builder {
        private final int type;
        private ComplicationText shortText;
        private Icon icon;
        private float value;
        private float minValue;
        private float maxValue;
        private PendingIntent tapAction;

        public Builder(int type) {
            this.type = type;
        }

        public Builder setShortText(ComplicationText shortText) {
            this.shortText = shortText;
            return this;
        }

        public Builder setIcon(Icon icon) {
            this.icon = icon;
            return this;
        }

        public Builder setValue(float value) {
            this.value = value;
            return this;
        }

        public Builder setMinValue(float minValue) {
            this.minValue = minValue;
            return this;
        }

        public Builder setMaxValue(float maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder setTapAction(PendingIntent tapAction) {
            this.tapAction = tapAction;
            return this;
        }

        /**
         * Builds with no checks; the library's build() throws IllegalStateException when a field
         * the type needs is missing, such as short text for TYPE_SHORT_TEXT.
         */
        public ComplicationData build() {
            return new ComplicationData(this);
        }
    }
}
