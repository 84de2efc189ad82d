/*
 * A LinearLayoutCompat that draws a foreground drawable over its content. The constructor reads
 * the drawable, its gravity and the padding flag from the ForegroundLinearLayout styleable. Layout
 * and size callbacks mark the bounds stale, and draw recomputes them lazily with Gravity.apply
 * before drawing. The state, hotspot, jump and verifyDrawable overrides keep the drawable's state
 * and animations tied to this view.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

public class ForegroundFrameLayout extends androidx.appcompat.widget.LinearLayoutCompat {

    public ForegroundFrameLayout(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public ForegroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        foregroundPadding = new Rect();
        foregroundBounds = new Rect();
        // These defaults apply when attributes are missing; 0x77 is also checked by the setters
        // below.
        foregroundGravity = 0x77;
        foregroundInPadding = true;
        foregroundBoundsChanged = false;

        TypedArray a = com.google.android.material.internal.ThemeEnforcement.obtainStyledAttributes(context, attrs, com.google.android.material.R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
        // Styleable indexes: 1 is gravity, 0 is the drawable and 2 is the padding flag, which
        // defaults to true.
        foregroundGravity = a.getInt(1, foregroundGravity);
        final Drawable foreground = a.getDrawable(0);
        if (foreground != null) {
            // This runs before the padding flag is read, which is fine because bounds are computed
            // only in draw.
            setForeground(foreground);
        }
        foregroundInPadding = a.getBoolean(2, true);
        a.recycle();
    }

    public final Rect foregroundPadding;
    public final Rect foregroundBounds;
    public int foregroundGravity;
    public boolean foregroundInPadding;
    /**
     * Set by onLayout when changed and by onSizeChanged, and cleared by draw; bounds are
     * recomputed only while it is true.
     */
    public boolean foregroundBoundsChanged;
    public Drawable foreground;

    @Override
    public final void draw(Canvas canvas) {
        // Children draw first, so the foreground lands on top of them.
        super.draw(canvas);
        Drawable fg = foreground;
        if (fg != null) {
            if (foregroundBoundsChanged) {
                foregroundBoundsChanged = false;
                final int w = getRight() - getLeft();
                final int h = getBottom() - getTop();

                // When true, the container is the whole view, from 0,0 to w,h. Otherwise it is
                // inset by padding: a width of 200 with 10 padding on each side gives 10 to 190.
                if (foregroundInPadding) {
                    foregroundPadding.set(0, 0, w, h);
                } else {
                    foregroundPadding.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
                }

                // Places the drawable's intrinsic size inside the container according to gravity
                // and writes the result into foregroundBounds.
                Gravity.apply(foregroundGravity, fg.getIntrinsicWidth(), fg.getIntrinsicHeight(),
                        foregroundPadding, foregroundBounds);
                fg.setBounds(foregroundBounds);
            }
            fg.draw(canvas);
        }
    }

    /**
     * setHotspot exists from API 21, hence the target annotation; forwarding the hotspot lets
     * ripple-style drawables follow the touch point.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        final Drawable fg = foreground;
        if (fg != null) {
            fg.setHotspot(x, y);
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable fg = foreground;
        // Only stateful drawables receive the view's drawable state, such as pressed or focused.
        if (fg != null && fg.isStateful()) {
            fg.setState(getDrawableState());
        }
    }

    @Override
    public final Drawable getForeground() {
        return foreground;
    }

    @Override
    public final int getForegroundGravity() {
        return foregroundGravity;
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foreground != null) foreground.jumpToCurrentState();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The OR keeps an earlier change pending until the next draw consumes it.
        foregroundBoundsChanged |= changed;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        foregroundBoundsChanged = true;
    }

    @Override
    public final void setForeground(Drawable newForeground) {
        // Setting the same drawable does nothing. Otherwise the old drawable loses its callback
        // and scheduled frames, so it can no longer invalidate this view.
        if (foreground != newForeground) {
            if (foreground != null) {
                foreground.setCallback(null);
                unscheduleDrawable(foreground);
            }
            foreground = newForeground;
            if (newForeground != null) {
                // Views marked as not drawing skip draw, so this flag must be cleared for the
                // foreground to appear; with no foreground it is set back.
                setWillNotDraw(false);
                // The callback routes the drawable's invalidations and scheduling here, and
                // verifyDrawable accepts them by matching foreground.
                newForeground.setCallback(this);
                if (newForeground.isStateful()) {
                    newForeground.setState(getDrawableState());
                }
                if (foregroundGravity == 0x77) {
                    Rect padding = new Rect();
                    newForeground.getPadding(padding);
                }
            } else {
                setWillNotDraw(true);
            }
            // requestLayout and invalidate schedule a fresh pass and a redraw with the new
            // drawable.
            requestLayout();
            invalidate();
        }
    }

    @Override
    public final void setForegroundGravity(int gravity) {
        // The comparison uses the raw argument, before the defaults below are added.
        if (foregroundGravity != gravity) {

            // A gravity with no horizontal bits gets START, and one with no vertical bits gets
            // TOP. For example, CENTER_VERTICAL alone becomes CENTER_VERTICAL|START.
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.START;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            foregroundGravity = gravity;
            if (foregroundGravity == 0x77 && foreground != null) {
                Rect padding = new Rect();
                foreground.getPadding(padding);
            }
            requestLayout();
        }
    }

    @Override
    public final boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == foreground;
    }
}
