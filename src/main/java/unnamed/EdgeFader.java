package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Draws a view's fading edges in fadeColor: at each edge a band of the fading-edge length that
 * goes from the colour, weighted by that edge's strength, to transparent.
 */
public final class EdgeFader {
    public final View view;
    public final int length;
    public final Paint paint = new Paint();
    public ColorStateList fadeColor;
    public boolean horizontalEnabled = true;
    public boolean verticalEnabled = true;
    /** Set when the view must be drawn again for the fade; cleared by draw. */
    public boolean invalidated;
    /** While set, no fade is drawn. */
    public boolean suppressed;

    public EdgeFader(Context context, AttributeSet attrs, View view) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.fadingEdgeLength});
        this.length = a.getDimensionPixelSize(0, ViewConfiguration.get(context).getScaledFadingEdgeLength());
        a.recycle();
    }

    public void setHorizontalEnabled(boolean enabled) {
        if (horizontalEnabled != enabled) {
            horizontalEnabled = enabled;
            view.invalidate();
        }
    }

    public void setVerticalEnabled(boolean enabled) {
        if (verticalEnabled != enabled) {
            verticalEnabled = enabled;
            view.invalidate();
        }
    }

    /** Turns the fade on or off. */
    public void setActive(boolean active) {
        if (suppressed == active) {
            suppressed = !active;
            view.invalidate();
        }
    }

    /** How far the first child reaches below the visible area, over the fade length, at most 1. */
    public float getBottomStrength(View parent) {
        if (!(parent instanceof android.view.ViewGroup) || ((android.view.ViewGroup) parent).getChildCount() == 0) {
            return 0f;
        }
        View child = ((android.view.ViewGroup) parent).getChildAt(0);
        int overflow = child.getBottom() - parent.getScrollY() - (parent.getHeight() - parent.getPaddingBottom());
        return overflow <= 0 ? 0f : overflow < length ? (float) overflow / length : 1f;
    }

    public void draw(Canvas canvas, View target, float left, float top, float right, float bottom) {
        invalidated = false;
        if (suppressed || fadeColor == null || length <= 0) {
            return;
        }
        int color = fadeColor.getColorForState(target.getDrawableState(), fadeColor.getDefaultColor());
        int x0 = target.getScrollX() + target.getPaddingLeft();
        int y0 = target.getScrollY() + target.getPaddingTop();
        int x1 = target.getScrollX() + target.getWidth() - target.getPaddingRight();
        int y1 = target.getScrollY() + target.getHeight() - target.getPaddingBottom();
        if (verticalEnabled) {
            band(canvas, color, top, x0, y0, x1, y0 + length, x0, y0, x0, y0 + length);
            band(canvas, color, bottom, x0, y1 - length, x1, y1, x0, y1, x0, y1 - length);
        }
        if (horizontalEnabled) {
            band(canvas, color, left, x0, y0, x0 + length, y1, x0, y0, x0 + length, y0);
            band(canvas, color, right, x1 - length, y0, x1, y1, x1, y0, x1 - length, y0);
        }
    }

    private void band(Canvas canvas, int color, float strength, int l, int t, int r, int b,
            int fromX, int fromY, int toX, int toY) {
        if (strength <= 0f) {
            return;
        }
        int alpha = Math.round(Math.min(1f, strength) * (color >>> 24));
        int start = (alpha << 24) | (color & 0xFFFFFF);
        paint.setShader(new LinearGradient(fromX, fromY, toX, toY, start, color & 0xFFFFFF, Shader.TileMode.CLAMP));
        canvas.drawRect(l, t, r, b, paint);
    }
}
