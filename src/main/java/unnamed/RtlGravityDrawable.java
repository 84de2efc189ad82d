/*
 * Wraps a drawable and places it inside this drawable's bounds by a gravity, at the inner
 * drawable's intrinsic size. Relative START and END gravity are resolved against an rtl flag that
 * onStateChange sets from the state_rtl attribute. Placement is recomputed on every bounds change
 * and before every draw, into a Rect kept in the shared state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.browser.operb.R;

public class RtlGravityDrawable extends WrapperDrawable<RtlGravityDrawable.GravityState> {
    /**
     * When true, this wrapper reports -1 for intrinsic width and height, meaning no intrinsic
     * size; the inner drawable is still placed at its own intrinsic size.
     */
    public final boolean ignoreIntrinsic;
    public boolean rtl;

    public static final class GravityState extends WrapperDrawable.WrapperState {
        public final int gravity;
        public final boolean ignoreIntrinsic;
        public final Rect tmpBounds = new Rect();

        public GravityState(Drawable drawable, int gravity, boolean ignoreIntrinsic) {
            super(drawable);
            this.gravity = gravity;
            this.ignoreIntrinsic = ignoreIntrinsic;
        }

        public GravityState(GravityState gravityState) {
            super(gravityState.drawable.mutate());
            this.colorFilter = gravityState.colorFilter;
            this.gravity = gravityState.gravity;
            this.ignoreIntrinsic = gravityState.ignoreIntrinsic;
            this.tmpBounds.set(gravityState.tmpBounds);
        }

        @Override
        public final Drawable newDrawable() {
            return new RtlGravityDrawable(this);
        }
    }

    public RtlGravityDrawable(Drawable drawable, int gravity, boolean ignoreIntrinsic) {
        super(new GravityState(drawable, gravity, ignoreIntrinsic));
        drawable.setCallback(this);
        this.ignoreIntrinsic = ignoreIntrinsic;
    }

    public RtlGravityDrawable(GravityState gravityState) {
        super(gravityState);
        this.ignoreIntrinsic = gravityState.ignoreIntrinsic;
    }

    public final void applyGravity() {
        GravityState state = this.state;
        boolean isRtl = this.rtl;
        Rect bounds = getBounds();
        int i = state.gravity;
        // Resolve relative START/END gravity into LEFT/RIGHT for the current layout direction.
        if ((Gravity.RELATIVE_LAYOUT_DIRECTION & i) != 0) {
            if ((i & Gravity.START) == Gravity.START) {
                // -8388612 is ~Gravity.START, clearing the START bits before LEFT or RIGHT is set,
                // and -8388614 below is ~Gravity.END. Example: START|CENTER_VERTICAL with rtl
                // becomes RIGHT|CENTER_VERTICAL.
                i &= -8388612;
                if (!isRtl) {
                    i |= Gravity.LEFT;
                } else {
                    i |= Gravity.RIGHT;
                }
            } else if ((i & Gravity.END) == Gravity.END) {
                i &= -8388614;
                if (isRtl) {
                    i |= Gravity.LEFT;
                } else {
                    i |= Gravity.RIGHT;
                }
            }
            // -8388609 is ~Gravity.RELATIVE_LAYOUT_DIRECTION, so Gravity.apply gets absolute
            // gravity only.
            i &= -8388609;
        }
        Drawable drawable = state.drawable;
        Gravity.apply(i, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), bounds, state.tmpBounds);
        drawable.setBounds(state.tmpBounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // Placement is recomputed first so that an rtl change since the last bounds change is
        // honoured.
        applyGravity();
        super.draw(canvas);
    }

    @Override
    public int getIntrinsicHeight() {
        return this.ignoreIntrinsic ? -1 : super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.ignoreIntrinsic ? -1 : super.getIntrinsicWidth();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        applyGravity();
    }

    @Override
    public final boolean onStateChange(int[] states) {
        // rtl is true only when state_rtl is in the set; a flip invalidates, and the result is
        // true if either the flip or the wrapper's own handling changed anything.
        int length = states.length;
        boolean isRtl = false;
        for (int i = 0; i < length; i++) {
            if (states[i] == R.attr.state_rtl) {
                isRtl = true;
                break;
            }
        }
        boolean changed = this.rtl != isRtl;
        this.rtl = isRtl;
        if (changed) {
            invalidateSelf();
        }
        return super.onStateChange(states) || changed;
    }
}
