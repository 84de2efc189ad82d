/*
 * Draws a rounded rectangle with an optional solid fill and a border painted by a linear gradient
 * at a fixed angle. The start, end and fill colors come from ColorStateLists resolved against the
 * drawable's current state. onStateChange re-resolves them and, when any differ, rebuilds the
 * gradient, as onBoundsChange also does. updateGradient installs the shader on the stroke paint,
 * hands it to shaderCallback if one is set, and invalidates. The stroke therefore has no shader
 * until the first bounds or color change.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opera.api.Callback;

public final class GradientBorderDrawable extends Drawable
{
    @NonNull
    public final Paint strokePaint;
    @NonNull
    public final Paint fillPaint;
    public final int cornerRadius;
    public final int strokeWidth;
    public final int angle;
    public int startColor;
    public int endColor;
    public ColorStateList startColors;
    public ColorStateList endColors;
    public ColorStateList fillColors;
    public int fillColor;
    @Nullable
    public com.opera.api.Callback<Shader> shaderCallback;

    public GradientBorderDrawable(
            int cornerRadius,
            int strokeWidth,
            @NonNull ColorStateList startColors,
            @NonNull ColorStateList endColors,
            int angle,
            @NonNull ColorStateList fillColors)
    {
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.startColors = startColors;
        this.endColors = endColors;
        this.angle = angle;
        this.fillColors = fillColors;

        this.strokePaint.setStrokeWidth((float) strokeWidth);
        // A zero stroke width switches the stroke paint to FILL, so the gradient covers the whole
        // rounded rectangle instead of an outline.
        this.strokePaint.setStyle(strokeWidth == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
        this.fillPaint.setStyle(Paint.Style.FILL);

        // The fields start at 0, so these comparisons assign only when the resolved color is
        // non-zero. A zero fill color leaves fillPaint uncolored, and draw never uses it in that
        // case.
        int startColor = startColors.getColorForState(getState(), 0);
        if (startColor != this.startColor)
        {
            this.startColor = startColor;
        }

        int endColor = endColors.getColorForState(getState(), 0);
        if (endColor != this.endColor)
        {
            this.endColor = endColor;
        }

        int fillColor = fillColors.getColorForState(getState(), 0);
        if (fillColor != this.fillColor)
        {
            this.fillColor = fillColor;
            this.fillPaint.setColor(fillColor);
        }
    }

    /**
     * The gradient line passes through the center at this.angle, and its length is the box's
     * extent along that direction, |sin|·width + |cos|·height, so the two colors land on opposite
     * extremes of the box. Example: angle 90 on bounds (0,0,100,40) gives length 100, center
     * (50,20) and offsets (50,0), so the gradient runs from (0,20) to (100,20).
     */
    public final void updateGradient()
    {
        Rect bounds = this.getBounds();
        int width = bounds.width();
        int height = bounds.height();
        double radians = java.lang.Math.toRadians(this.angle);
        double abs = java.lang.Math.abs(java.lang.Math.sin(radians) * width) + java.lang.Math.abs(java.lang.Math.cos(radians) * height);
        double centerX = bounds.left + width / 2.0;
        double centerY = bounds.top + height / 2.0;
        double lineAngle = radians - java.lang.Math.PI / 2;
        double offsetX = java.lang.Math.cos(lineAngle) * abs / 2.0;
        double offsetY = java.lang.Math.sin(lineAngle) * abs / 2.0;
        // Rounding the start down and the end up puts the endpoints on integers without shortening
        // the line.
        int startX = (int) java.lang.Math.floor(centerX - offsetX);
        int startY = (int) java.lang.Math.floor(centerY - offsetY);
        int endX = (int) java.lang.Math.ceil(centerX + offsetX);
        int endY = (int) java.lang.Math.ceil(centerY + offsetY);
        Rect gradientBounds = new Rect(startX, startY, endX, endY);
        // CLAMP holds the end colors beyond the line's endpoints.
        LinearGradient gradient = new LinearGradient(gradientBounds.left, gradientBounds.top, gradientBounds.right, gradientBounds.bottom, this.startColor, this.endColor, Shader.TileMode.CLAMP);
        this.strokePaint.setShader(gradient);

        if (this.shaderCallback != null)
        {
            this.shaderCallback.onResult2(gradient);
        }

        this.invalidateSelf();
    }

    @Override
    public final void draw(@NonNull Canvas canvas)
    {
        Rect bounds = this.getBounds();

        // A fill color of 0 is fully transparent, so the fill pass is skipped.
        if (this.fillColor != 0)
        {
            canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, this.cornerRadius, this.cornerRadius, this.fillPaint);
        }

        // The stroke is centered on the path, so insetting by half the width, rounded up, keeps it
        // inside the bounds; a width of 5 gives an inset of 3.
        int inset = (this.strokeWidth + 1) / 2;
        canvas.drawRoundRect(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset, this.cornerRadius, this.cornerRadius, this.strokePaint);
    }

    @Override
    public final void setAlpha(int alpha)
    {
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter)
    {
    }

    @Override
    public final int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean isStateful()
    {
        // Returns true when any list varies by state, which makes the framework deliver state
        // changes to onStateChange.
        return this.startColors.isStateful() || this.endColors.isStateful() || this.fillColors.isStateful();
    }

    @Override
    public final boolean onStateChange(@NonNull int[] state)
    {
        boolean changed = false;

        // getState() already returns the new state when this method runs.
        int startColor = this.startColors.getColorForState(this.getState(), 0);
        if (startColor != this.startColor)
        {
            this.startColor = startColor;
            changed = true;
        }

        int endColor = this.endColors.getColorForState(this.getState(), 0);
        if (endColor != this.endColor)
        {
            this.endColor = endColor;
            changed = true;
        }

        int fillColor = this.fillColors.getColorForState(this.getState(), 0);
        if (fillColor != this.fillColor)
        {
            this.fillColor = fillColor;
            this.fillPaint.setColor(fillColor);
            changed = true;
        }

        if (changed)
        {
            this.updateGradient();
            // Returning true reports that the appearance changed; the method returns false when
            // all three colors match.
            return true;
        }

        return false;
    }

    @Override
    public final void onBoundsChange(@NonNull Rect bounds)
    {
        this.updateGradient();
    }

    @Override
    public final void getOutline(@NonNull Outline outline)
    {
        // An alpha of 1 makes the outline opaque for shadow casting.
        outline.setRoundRect(this.getBounds(), this.cornerRadius);
        outline.setAlpha(1.0F);
    }
}
