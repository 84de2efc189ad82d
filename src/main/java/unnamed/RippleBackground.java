/*
 * Builds a view background with a ripple over a rounded, optionally stroked fill, and installs it
 * at construction. Colors come through ContextDrawables and the stroke width from a dimension
 * resource, both resolved against the view. The fill and a transparent-stroked overlay are
 * layered, inset vertically if asked, and wrapped in a RippleDrawable whose mask is a white
 * rounded shape. The ripple colors double the alpha of the pressed and selected-pressed colors,
 * capped at 255, and the fill color list is applied last.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.StateSet;
import android.view.View;

public final class RippleBackground {
    public static final int[] STATE_PRESSED_SET = {
            android.R.attr.state_pressed
    };
    public static final int[] STATE_SELECTED_SET = {
            android.R.attr.state_selected
    };

    /**
     * Looked up to color the ripple when the view is selected as well as pressed.
     */
    public static final int[] STATE_SELECTED_PRESSED_SET = {
            android.R.attr.state_selected,
            android.R.attr.state_pressed
    };

    public GradientDrawable fillDrawable;
    public GradientDrawable overlayDrawable;
    public LayerDrawable layerDrawable;
    public ColorStateList tintColors;

    /**
     * corners is the radii array that GradientDrawable.setCornerRadii takes, and strokeWidth is a
     * dimension resource id read with getDimensionPixelSize.
     */
    public RippleBackground(View view,
                            int fillColor,
                            int rippleColor,
                            float[] corners,
                            int strokeColor,
                            int strokeWidth,
                            int outerVerticalInset) {
        ColorStateList rippleColors = ContextDrawables.getColorStateList(view.getContext(), rippleColor);
        ColorStateList strokeColors = ContextDrawables.getColorStateList(view.getContext(), strokeColor);
        int strokeWidthPx = view.getResources().getDimensionPixelSize(strokeWidth);
        fillDrawable = new GradientDrawable();
        fillDrawable.setCornerRadii(corners);
        // A width of zero or less leaves the fill without a stroke.
        if (strokeWidthPx > 0) {
            fillDrawable.setStroke(strokeWidthPx, strokeColors);
        }
        overlayDrawable = new GradientDrawable();
        overlayDrawable.setCornerRadii(corners);
        // The overlay gets no fill color of its own, only a transparent stroke of the same width.
        overlayDrawable.setStroke(strokeWidthPx, Color.TRANSPARENT);

        layerDrawable =
                new LayerDrawable(new Drawable[]{fillDrawable, overlayDrawable});
        GradientDrawable rDrawable = new GradientDrawable();
        rDrawable.setCornerRadii(corners);
        // The mask is used only for its coverage, so the white rounded shape keeps the ripple
        // inside the corners.
        rDrawable.setColor(Color.WHITE);

        // The selected state takes the selected-and-pressed ripple color, and every other state
        // takes the pressed color, each with its alpha doubled and capped; e.g. alpha 64 becomes
        // 128 and alpha 144 becomes 255.
        ColorStateList colorStateList = new ColorStateList(new int[][]{STATE_SELECTED_SET,
                StateSet.NOTHING}, new int[]{
                androidx.core.graphics.ColorUtils.setAlphaComponent(rippleColors.getColorForState(STATE_SELECTED_PRESSED_SET,
                        rippleColors.getDefaultColor()),
                        Math.min(Color.alpha(rippleColors.getColorForState(STATE_SELECTED_PRESSED_SET,
                                rippleColors.getDefaultColor())) * 2, 255)),
                androidx.core.graphics.ColorUtils.setAlphaComponent(rippleColors.getColorForState(STATE_PRESSED_SET,
                        rippleColors.getDefaultColor()),
                        Math.min(Color.alpha(rippleColors.getColorForState(STATE_PRESSED_SET,
                                rippleColors.getDefaultColor())) * 2, 255))
        });

        Drawable inner = layerDrawable;
        // A non-zero inset moves the fill and stroke in by that many pixels at top and bottom,
        // while the ripple mask still covers the whole view.
        if (outerVerticalInset != 0) {
            inner = new InsetDrawable(layerDrawable, 0, outerVerticalInset,
                    0, outerVerticalInset);
        }
        Drawable background = new RippleDrawable(colorStateList, inner, rDrawable);
        view.setBackground(background);

        ColorStateList newTintColors = ContextDrawables.getColorStateList(view.getContext(), fillColor);
        // tintColors is null in a new instance, so this branch runs whenever the lookup returns a
        // non-null list.
        if (newTintColors != tintColors) {
            tintColors = newTintColors;
            // Below Android O, the fill is put back into layer 0 before its color is set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                layerDrawable.setDrawable(0, fillDrawable);
            }
            fillDrawable.setColor(newTintColors);
        }
    }
}
