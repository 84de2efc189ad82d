/*
 * Holds a MaterialButton's background settings and finds the shape layers inside its
 * RippleDrawable. Layer 0 of the ripple is an InsetDrawable wrapping a LayerDrawable. Index 0 of
 * that LayerDrawable is the filled layer and index 1 the other one. setShapeAppearance puts one
 * shape onto both of them and onto the inner layer. updateStrokeAndTint copies the stroke width
 * and color onto them.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class ButtonBackgroundHelper {
    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public ColorStateList fillColor;
    public ColorStateList rippleColor;
    public PorterDuff.Mode tintMode;
    public boolean useSurfaceColor = false;
    public RippleDrawable rippleDrawable;
    public MaterialShapeDrawable shapeDrawable;
    public boolean pendingUpdate;
    public boolean hasStroke = false;
    public int rippleAlpha;

    public ButtonBackgroundHelper(MaterialButton button, ShapeAppearanceModel sam) {
        this.button = button;
        shapeAppearance = sam;
    }

    /**
     * With no ripple or only one layer it returns null. With exactly two layers it returns index
     * 1, and with three or more it returns index 2.
     */
    public final Shapeable getInnerLayer() {
        LayerDrawable drawable = rippleDrawable;
        if (drawable == null || drawable.getNumberOfLayers() <= 1) {
            return null;
        }
        return rippleDrawable.getNumberOfLayers() > 2 ? (Shapeable)rippleDrawable.getDrawable(2) : (Shapeable)rippleDrawable.getDrawable(1);
    }

    /**
     * filled true picks index 0 and false picks index 1 of the wrapped LayerDrawable. The casts
     * throw ClassCastException if the ripple's layer 0 is not laid out as an InsetDrawable around
     * a LayerDrawable.
     */
    public final MaterialShapeDrawable getBackgroundLayer(boolean filled) {
        LayerDrawable drawable = rippleDrawable;
        int i = 0;
        if (drawable != null && drawable.getNumberOfLayers() > 0) {
            InsetDrawable inset = (InsetDrawable) rippleDrawable.getDrawable(0);
            LayerDrawable back = (LayerDrawable) inset.getDrawable();
            if (!filled) {
                i = 1;
            }
            return (MaterialShapeDrawable) back.getDrawable(i);
        }
        return null;
    }

    public final void setShapeAppearance(ShapeAppearanceModel shape) {
        shapeAppearance = shape;
        // Each getter walks the layers again on every call. A layer that is absent is skipped, and
        // the model is still kept in shapeAppearance.
        if (getBackgroundLayer(false) != null) {
            getBackgroundLayer(false).setShapeAppearanceModel(shape);
        }
        if (getBackgroundLayer(true) != null) {
            getBackgroundLayer(true).setShapeAppearanceModel(shape);
        }
        if (getInnerLayer() != null) {
            getInnerLayer().setShapeAppearanceModel(shape);
        }
    }

    /**
     * Nothing changes unless the index-1 layer exists. The index-0 layer gets the same stroke
     * width. Its stroke color is 0 (fully transparent) unless useSurfaceColor is set, in which
     * case it is the theme's colorSurface.
     */
    public final void updateStrokeAndTint() {
        MaterialShapeDrawable back = getBackgroundLayer(false);
        MaterialShapeDrawable front = getBackgroundLayer(true);
        if (back != null) {
            float stroke = strokeWidth;
            ColorStateList colors = strokeColor;
            back.setStrokeWidth(stroke);
            back.setStrokeColor(colors);
            if (front != null) {
                float stroke2 = strokeWidth;
                int color = 0;
                if (useSurfaceColor) {
                    color = CommonUtils.resolveColorAttr(button, R.attr.colorSurface);
                }
                front.setStrokeWidth(stroke2);
                ColorStateList colors2 = ColorStateList.valueOf(color);
                front.setStrokeColor(colors2);
            }
        }
    }
}
