/*
 * A button whose background is a ripple over a GradientBorderDrawable, built once from styled
 * attributes in the constructor. RippleBackground wraps the shape in insets, masks the ripple with
 * a rounded rect of the shape's corner radius, and can pass the shape's shader to the button's
 * text paint. The public background and tint setters are overridden to do nothing and the tint
 * getters return null. The ripple is therefore installed only through the private
 * superSetBackgroundDrawable path.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import unnamed.FaqItemStyleable;
import unnamed.GradientBorderDrawable;
import androidx.core.graphics.Insets;

public class GradientButton extends AppCompatButton
{
    public static final class RippleBackground
    {
        public final GradientBorderDrawable shape;
        public final RippleDrawable ripple;
        /** The button's background drawable (the ripple), for views that take on the same background. */
        public final RippleDrawable drawable;

        private RippleBackground(GradientButton button,
                GradientBorderDrawable shape, Insets insets, ColorStateList rippleColor,
                boolean enableShader)
        {
            this.shape = shape;

            InsetDrawable shapeDrawable = new InsetDrawable(shape,
                    insets.left, insets.top, insets.right, insets.bottom);
            // Eight equal radii, an x and a y for each corner, give the ripple mask the shape's
            // rounded corners. The mask itself is not inset.
            ripple = new RippleDrawable(rippleColor, shapeDrawable,
                    new ShapeDrawable(new RoundRectShape(new float[] {
                            shape.cornerRadius, shape.cornerRadius, shape.cornerRadius, shape.cornerRadius,
                            shape.cornerRadius, shape.cornerRadius, shape.cornerRadius, shape.cornerRadius
                    }, null, null)));
            drawable = ripple;

            if (enableShader) {
                // Whatever shader the shape passes to this callback is set on the button's text
                // paint.
                shape.shaderCallback = button.getPaint()::setShader;
            }

            // Runs inside the RippleBackground constructor, before the button's backgroundHelper
            // field is assigned.
            applyBackground(button, ripple);
        }

        private static ColorStateList readColorStateList(TypedArray typedArray, int index)
        {
            // An absent attribute becomes a state list of color 0 (fully transparent) instead of
            // null.
            return typedArray.hasValue(index) ? typedArray.getColorStateList(index) : ColorStateList.valueOf(0);
        }
    }

    public final RippleBackground backgroundHelper;

    public GradientButton(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, FaqItemStyleable.GradientButton, 0, 0);

        GradientBorderDrawable shape = new GradientBorderDrawable(
                typedArray.getDimensionPixelSize(5, 0),
                typedArray.getDimensionPixelSize(11, 0),
                RippleBackground.readColorStateList(typedArray, 8),
                RippleBackground.readColorStateList(typedArray, 7),
                typedArray.getInteger(6, 0),
                RippleBackground.readColorStateList(typedArray, 4)
        );

        // Insets.of takes left, top, right and bottom, so the attribute indexes are read in the
        // order 0, 2, 1, 3.
        Insets insets = Insets.of(
                typedArray.getDimensionPixelOffset(0, 0),
                typedArray.getDimensionPixelOffset(2, 0),
                typedArray.getDimensionPixelOffset(1, 0),
                typedArray.getDimensionPixelOffset(3, 0)
        );

        backgroundHelper = new RippleBackground(this, shape, insets,
                RippleBackground.readColorStateList(typedArray, 9),
                typedArray.getBoolean(10, false));

        // Recycled only after every attribute above has been read.
        typedArray.recycle();
    }

    private static void applyBackground(GradientButton button, RippleDrawable drawable)
    {
        button.superSetBackgroundDrawable(drawable);
    }

    // Bypasses the no-op override so the ripple background can still be installed
    private void superSetBackgroundDrawable(Drawable background)
    {
        super.setBackgroundDrawable(background);
    }

    /**
     * Getters report no tint, and the tint setters below ignore their input.
     */
    public ColorStateList getBackgroundTintList()
    {
        return null;
    }

    public void setBackgroundTintList(ColorStateList tint)
    {

    }

    public PorterDuff.Mode getBackgroundTintMode()
    {
        return null;
    }

    public void setBackgroundTintMode(PorterDuff.Mode tintMode)
    {

    }

    public BlendMode getBackgroundTintBlendMode()
    {
        return null;
    }

    public void setBackgroundTintBlendMode(BlendMode tintBlendMode)
    {
    }

    /**
     * These background setters are no-ops, so calls through them leave the ripple in place.
     */
    public void setBackgroundColor(int color)
    {
    }

    public void setBackgroundDrawable(Drawable background)
    {
    }

    public void setBackgroundResource(int resid)
    {
    }

}
