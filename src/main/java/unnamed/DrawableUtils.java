/*
 * Helpers that build and tint Android drawables. createCircle and createRoundRect make
 * padding-free filled shapes of a given size, and combineLayers puts an icon layer over a
 * background. createCircleBackground and createFabDrawable use these with theme colors to place a
 * tinted icon on a colored circle or on the fab_bg layer list. The tint helpers mutate a drawable
 * before tinting, so the change does not spread to other drawables that share its state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.view.Gravity;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.vellatec.R;

public final class DrawableUtils {
    /**
     * This is the only attribute that tintFromTheme reads, so index 0 of the styled attributes
     * refers to it.
     */
    public static final int[] CONTROL_NORMAL_ATTRS =
            new int[] {R.attr.colorControlNormal};

    /** Returns the drawable as a GradientDrawable, looking inside wrappers; null if there is none. */
    public static Drawable unwrapGradient(Drawable drawable) {
        if (GradientDrawable.class.isInstance(drawable)) {
            return GradientDrawable.class.cast(drawable);
        }
        if (drawable instanceof WrappingDrawable) {
            // Recurses, so nested wrappers are unwrapped until a GradientDrawable or a drawable
            // that is not a wrapper is reached.
            return unwrapGradient(drawable instanceof WrappingDrawable ? ((WrappingDrawable) drawable).getWrapped() : drawable);
        }
        return null;
    }

    public static LayerDrawable combineLayers(Drawable circle, Drawable icon) {
        final int gravity = Gravity.CENTER;
        Drawable iconSpec = new RtlGravityDrawable(icon, gravity, false);
        // The circle is layer 0 and is drawn first, so the icon layer is drawn on top of it.
        return new LayerDrawable(new Drawable[] {circle, iconSpec});
    }

    public static ShapeDrawable createCircle(int diameter, int color) {
        Shape circle = new OvalShape();
        ShapeDrawable drawable = new ShapeDrawable(circle);
        // An empty Rect removes the padding, so the shape is not inset within its bounds.
        drawable.setPadding(new Rect());
        drawable.setIntrinsicWidth(diameter);
        drawable.setIntrinsicHeight(diameter);
        Paint paint = drawable.getPaint();
        paint.setColor(color);
        return drawable;
    }

    public static ShapeDrawable createRoundRect(int diameter, int radius, int color) {
        // All eight values are the same radius, so every corner gets equal x and y radii; the null
        // arguments mean there is no inner cut-out.
        Shape shape = new RoundRectShape(new float[] {radius, radius, radius, radius, radius, radius, radius, radius}, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.setPadding(new Rect());
        drawable.setIntrinsicWidth(diameter);
        drawable.setIntrinsicHeight(diameter);
        Paint paint = drawable.getPaint();
        paint.setColor(color);
        return drawable;
    }

    public static Drawable tintFromTheme(Context context, Drawable drawable) {
        final TypedArray a =
                context.obtainStyledAttributes(null, CONTROL_NORMAL_ATTRS);
        ColorStateList controlLib;
        try {
            // The array is recycled in the finally block, so it is released even if reading the
            // color fails.
            controlLib = a.getColorStateList(0);
        } finally {
            a.recycle();
        }
        // Without a themed color, the drawable is returned untouched.
        if (controlLib == null) return drawable;
        drawable.mutate();
        DrawableCompat.setTintList(drawable, controlLib);
        return drawable;
    }

    public static LayerDrawable createCircleBackground(Context context, Drawable icon) {
        final int onPrimaryColor = ThemeColors.getOnPrimaryColor(context);
        int diameterDp = 24;
        // Converts 24 dp to pixels, so the circle keeps the same physical size on screens of any
        // density.
        int diameterPx = DisplayUtils.dpToPixels(diameterDp, context.getResources());
        int backgroundColor =
            ThemeAttributes2.resolveColor(
                context, R.attr.colorAccent, com.browser.operb.R.color.black);

        Drawable circle = createCircle(diameterPx, backgroundColor);

        tintDrawable(icon, onPrimaryColor);

        return combineLayers(circle, icon);
    }

    public static void tintDrawable(Drawable drawable, int color) {
        // An AnimatedVectorDrawableCompat is tinted without mutating first; every other drawable
        // is mutated so the tint stays local.
        if (!(drawable instanceof AnimatedVectorDrawableCompat)) {
            drawable.mutate();
        }
        DrawableCompat.setTint(drawable, color);
    }

    public static void tintDrawableList(Drawable drawable, ColorStateList tint) {
        drawable.mutate();
        DrawableCompat.setTintList(drawable, tint);
    }

    public static LayerDrawable createFabDrawable(Context context, Drawable iconDrawable) {
        final int backgroundColor = ThemeColors.getAccentColor(context);
        final int onPrimaryColor = ThemeColors.getOnPrimaryColor(context);
        LayerDrawable fabBg = (LayerDrawable) DrawableUtils2.getDrawable(context, com.browser.operb.R.drawable.fab_bg);
        // Layer 1 of fab_bg gets the accent color through SRC_ATOP, which keeps the layer's shape
        // and replaces its color.
        Drawable colorBg = fabBg.getDrawable(1);
        colorBg.mutate().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        tintDrawable(iconDrawable, onPrimaryColor);
        return combineLayers(fabBg, iconDrawable);
    }

    public static Drawable resolveDrawable(Context context, TypedArray a, int id) {
        final int ccId = a.getResourceId(id, 0);
        // A zero resource id means the attribute is unset, so null is returned and no drawable is
        // loaded.
        if (ccId == 0) return null;
        return DrawableUtils2.getDrawable(context, ccId);
    }
}
