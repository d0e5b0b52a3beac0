// Stand-in for the Android Wear colour picker library's ColorPickActivity (not served): a screen of
// colour swatches with the old colour marked; the picked colour comes back in the result.
package org.jraf.android.androidwearcolorpicker.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ScrollView;

public class ColorPickActivity extends Activity {
    public static final String EXTRA_OLD_COLOR = "EXTRA_OLD_COLOR";
    public static final String EXTRA_RESULT = "EXTRA_RESULT";

    static final int[] COLORS = {
            0xFFEC0100, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4,
            0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722,
            0xFF795548, 0xFF9E9E9E, 0xFF607D8B, 0xFFFFFFFF,
    };

    public static class IntentBuilder {
        private int oldColor = Color.WHITE;

        public IntentBuilder oldColor(int oldColor) {
            this.oldColor = oldColor;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, ColorPickActivity.class).putExtra(EXTRA_OLD_COLOR, oldColor);
        }
    }

    public static int getPickedColor(Intent data) {
        return data.getIntExtra(EXTRA_RESULT, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int oldColor = getIntent().getIntExtra(EXTRA_OLD_COLOR, Color.WHITE);
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(4);
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        for (final int color : COLORS) {
            View swatch = new View(this);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(color);
            if (color == oldColor) {
                shape.setStroke(size / 10, color == Color.WHITE ? Color.DKGRAY : Color.WHITE);
            }
            swatch.setBackground(shape);
            swatch.setTag(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, color));
                    finish();
                }
            });
            grid.addView(swatch, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(grid);
        setContentView(scroll);
    }
}
