/*
 * Two tinting listeners for ImageView targets share an abstract base that holds one theme
 * attribute. ColorFilterTintThemer resolves the framework tint attribute and applies only the
 * list's default color as a color filter. ImageTintThemer resolves the app's own tint attribute
 * and hands the whole color state list to ImageViewTintHelper. Both stop on a null value or color
 * list.
 */
package com.opera.android.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.vellatec.R;

import unnamed.ImageViewTintHelper;
import unnamed.ThemeAttributeValue;

public abstract class TintThemer implements ViewThemeModifier.ThemeListener {

    public final ThemeAttributeValue attr;

    public TintThemer(ThemeAttributeValue attr) {this.attr = attr;}

    public static final class ColorFilterTintThemer extends TintThemer {

        public static final int[] tintAttrs = new int[] { android.R.attr.tint };

        public ColorFilterTintThemer(ThemeAttributeValue attr) {
            super(attr);
        }

        @Override
        public final void onThemeApplied(View target) {
            Context context = target.getContext();
            TypedValue value = attr.resolveAgainst(context);
            if (value == null) return;
            // Only the default color is applied below, blended with the view's current image tint
            // mode, so per-state colors in this list are ignored.
            ColorStateList tint = ThemeAttributeValue.resolveColorStateList(context, value);
            if (tint == null) return;

            ((ImageView) target).setColorFilter(tint.getDefaultColor(),
                                                ((ImageView) target).getImageTintMode());
        }
    }

    public static final class ImageTintThemer extends TintThemer {

        public static final int[] tintAttrs = new int[] { R.attr.tint };

        public ImageTintThemer(ThemeAttributeValue attr) {
            super(attr);
        }

        @Override
        public final void onThemeApplied(View target) {
            Context context = target.getContext();
            TypedValue value = attr.resolveAgainst(context);
            if (value == null) return;
            ColorStateList tint = ThemeAttributeValue.resolveColorStateList(context, value);
            if (tint == null) return;

            ImageViewTintHelper.setTint((ImageView) target, tint);
        }
    }
}
