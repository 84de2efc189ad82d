/*
 * Builds drawables that paint a focus indicator over a ripple. createRipple makes a ripple masked
 * by an oval. FocusDrawableBase wraps a ripple as its only layer and tracks the focused state from
 * onStateChange. While focused, it draws a stroke, a faint fill or both through the subclass's
 * drawOutline after drawing its layers. The oval variant strokes just outside its bounds; the
 * rounded-rectangle variant stays just inside them.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.vellatec.R;

public final class FocusDrawables
{
    /**
     * The oval of intrinsic size width by height is the ripple mask, so the ripple is clipped to that
     * ellipse over the given content drawable.
     */
    public static RippleDrawable createRipple(Context context, Drawable drawable, int width, int height)
    {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.setIntrinsicWidth(width);
        shapeDrawable.setIntrinsicHeight(height);

        Object themeService = ColorCompat.lock;
        // A single-color state list, so the ripple color does not change with state.
        ColorStateList withAlpha = ColorStateList.valueOf(ColorCompat.Api23.getColor(context, R.color.ripple_material_light));

        return new RippleDrawable(withAlpha, drawable, shapeDrawable);
    }

    public static final class FocusOvalDrawable extends FocusDrawableBase
    {
        public FocusOvalDrawable(Context context, RippleDrawable rippleDrawable)
        {
            // Stroke only; the color argument is a theme attribute, resolved again on each draw.
            super(context, rippleDrawable, Paint.Style.STROKE, com.browser.operb.R.attr.focusOutlineColor);
        }

        @Override
        public final void drawOutline(Canvas canvas, Rect rect)
        {
            // The stroke is centered on its path, so widening by half the thickness puts it fully
            // outside the bounds: thickness 4 on bounds 0 to 100 gives a path at -2 and 102,
            // covering -4 to 0 and 100 to 104.
            float halfThickness = (float) thickness / 2.0f;
            canvas.drawOval(rect.left - halfThickness,
                    rect.top - halfThickness,
                    rect.right + halfThickness,
                    rect.bottom + halfThickness,
                    paint);
        }
    }

    public static final class FocusRoundRectDrawable extends FocusDrawableBase
    {
        public final int cornerRadius;

        public FocusRoundRectDrawable(
                Context context, RippleDrawable rippleDrawable, int cornerRadius, int strokeColor)
        {
            // FILL_AND_STROKE makes draw do two passes along the same rounded rectangle: a stroke,
            // then a fill with its alpha scaled by 0.12.
            super(context, rippleDrawable, Paint.Style.FILL_AND_STROKE, strokeColor);
            this.cornerRadius = cornerRadius;
        }

        @Override
        public final void drawOutline(Canvas canvas, Rect rect)
        {
            // Insetting by half the thickness keeps the stroke inside the bounds: thickness 4 on 0
            // to 100 gives a path at 2 and 98, so the stroke covers 0 to 100.
            float halfThickness = (float) thickness / 2.0f;
            float left = (float) rect.left + halfThickness;
            float top = (float) rect.top + halfThickness;
            float right = (float) rect.right - halfThickness;
            float bottom = (float) rect.bottom - halfThickness;

            int radius = cornerRadius;
            canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
        }
    }

    public abstract static class FocusDrawableBase extends LayerDrawable
    {
        /**
         * Flag 1 is Paint.ANTI_ALIAS_FLAG. One paint serves both passes, so draw resets its style
         * and color on each pass.
         */
        public final Paint paint = new Paint(1);
        /**
         * Looked up on every draw through ThemeAttributes2.resolveColor, with missing_attribute
         * passed alongside it.
         */
        public final int color;
        public final Context context;
        public final Paint.Style style;
        public final int thickness;
        /**
         * Written only by onStateChange; draw paints the indicator only while this is true.
         */
        public boolean focused;

        public FocusDrawableBase(
                Context context, RippleDrawable rippleDrawable, Paint.Style style, int color)
        {
            // A null ripple gives no layers, so only the focus indicator is drawn.
            super(rippleDrawable != null ? new Drawable[] {rippleDrawable} : new Drawable[0]);
            this.context = context;
            this.color = color;
            this.style = style;
            this.thickness = context.getResources().getDimensionPixelSize(com.browser.operb.R.dimen.focus_outline_thickness);
            // Set once here; the FILL pass ignores the stroke width.
            this.paint.setStrokeWidth((float) thickness);
        }

        public abstract void drawOutline(Canvas canvas, Rect rect);

        @Override
        public final void draw(Canvas canvas)
        {
            // Layers are drawn first so the indicator lies on top of the ripple.
            super.draw(canvas);

            if (!this.focused)
            {
                return;
            }

            int createMissingAttributeColor =
                    ThemeAttributes2.resolveColor(context, color, com.browser.operb.R.color.missing_attribute);
            Paint.Style style = this.style;

            // FILL_AND_STROKE matches both branches, so the stroke is drawn first and the fill
            // second.
            if (style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE)
            {
                this.paint.setColor(createMissingAttributeColor);
                this.paint.setStyle(Paint.Style.STROKE);
                drawOutline(canvas, getBounds());
            }
            if (style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE)
            {
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(MiscUtils.scaleAlpha(0.12f, createMissingAttributeColor));
                drawOutline(canvas, getBounds());
            }
        }

        @Override
        public final int getOpacity()
        {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public final boolean isStateful()
        {
            // Reports true so views pass their state sets to this drawable.
            return true;
        }

        @Override
        public final boolean onStateChange(int[] stateSet)
        {
            // Forwards the state to the layers, so the ripple still reacts to presses.
            super.onStateChange(stateSet);
            int length = stateSet.length;

            boolean focused = false;
            for (int i = 0; i < length; i++)
            {
                if (stateSet[i] == android.R.attr.state_focused)
                {
                    focused = true;
                    break;
                }
            }

            boolean changed = focused != this.focused;
            this.focused = focused;

            // True only when focus flips, telling the caller the look has changed.
            return changed;
        }

        @Override
        public final void setAlpha(int i)
        {
            super.setAlpha(i);
            // Keeps the indicator's alpha in step with the layers.
            this.paint.setAlpha(i);
        }
    }
}
