// Stand-in for material-intro's SimpleSlide (not served): a slide with a title, a description, an
// image and a background colour, shown in its layout; one with permissions keeps the user from
// moving on until they are granted.
package com.heinrichreimersoftware.materialintro.slide;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleSlide implements Slide {
    static final int PERMISSIONS_REQUEST_CODE = 34;

    private final CharSequence title;
    private final int titleRes;
    private final CharSequence description;
    private final int descriptionRes;
    private final int imageRes;
    private final int backgroundRes;
    private final int backgroundDarkRes;
    private final int layoutRes;
    private final String[] permissions;

    private SimpleSlide(Builder builder) {
        title = builder.title;
        titleRes = builder.titleRes;
        description = builder.description;
        descriptionRes = builder.descriptionRes;
        imageRes = builder.imageRes;
        backgroundRes = builder.backgroundRes;
        backgroundDarkRes = builder.backgroundDarkRes;
        layoutRes = builder.layoutRes;
        permissions = builder.permissions;
    }

    @Override
    public View createView(Activity activity, ViewGroup parent) {
        // No default layout: with none set, layoutRes is 0 and inflating it fails, whereas the
        // library falls back to its own simple-slide layout.
        View view = LayoutInflater.from(activity).inflate(layoutRes, parent, false);
        TextView titleView = view.findViewById(id(activity, "mi_title"));
        TextView descriptionView = view.findViewById(id(activity, "mi_description"));
        ImageView imageView = view.findViewById(id(activity, "mi_image"));
        if (titleView != null) {
            titleView.setText(titleRes != 0 ? activity.getText(titleRes) : title);
        }
        if (descriptionView != null) {
            descriptionView.setText(descriptionRes != 0 ? activity.getText(descriptionRes) : description);
        }
        if (imageView != null && imageRes != 0) {
            imageView.setImageResource(imageRes);
        }
        return view;
    }

    /** The layouts name their views as the library's do: mi_title, mi_description, mi_image. */
    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    @Override
    public int getBackground() {
        return backgroundRes;
    }

    @Override
    public int getBackgroundDark() {
        return backgroundDarkRes;
    }

    private List<String> missing(Activity activity) {
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing;
    }

    @Override
    public boolean canGoForward(Activity activity) {
        return missing(activity).isEmpty();
    }

    @Override
    public void requestWhatIsMissing(Activity activity) {
        List<String> missing = missing(activity);
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
        }
    }

    public static class Builder {
        private CharSequence title;
        private int titleRes;
        private CharSequence description;
        private int descriptionRes;
        private int imageRes;
        private int backgroundRes;
        private int backgroundDarkRes;
        private int layoutRes;
        private String[] permissions;

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder description(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder description(int descriptionRes) {
            this.descriptionRes = descriptionRes;
            return this;
        }

        public Builder image(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder background(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public Builder backgroundDark(int backgroundDarkRes) {
            this.backgroundDarkRes = backgroundDarkRes;
            return this;
        }

        public Builder layout(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder permissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public SimpleSlide build() {
            return new SimpleSlide(this);
        }
    }
}
