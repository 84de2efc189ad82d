/*
 * A Drawable that sends drawing, size, opacity, alpha, state and visibility to the inner drawable
 * held in a WrapperState. Through Drawable.Callback it also passes the inner drawable's invalidate
 * and schedule requests on as its own. The color filter is kept in the state, not passed to the
 * inner drawable. The state also serves as the ConstantState, so drawables made from it share it
 * until mutate gives this one its own copy.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Drawable which uses an underlying Drawable to delegate most method calls to. Useful for creating new Drawables based on other Drawables.
 */
public abstract class WrapperDrawable<T extends WrapperDrawable.WrapperState> extends Drawable implements Drawable.Callback
{
    /**
     * Shared with other drawables built from the same ConstantState until mutate replaces it with
     * a copy.
     */
    public T state;
    /**
     * Ensures mutate copies the state at most once.
     */
    public boolean mutated;

    public WrapperDrawable(T state)
    {
        this.state = state;
        // The state must be set first, because the bounds start at the inner drawable's intrinsic
        // size.
        setBounds(0, 0, this.state.drawable.getIntrinsicWidth(), this.state.drawable.getIntrinsicHeight());
    }

    @Override
    public final void invalidateDrawable(Drawable drawable)
    {
        // The argument is the inner drawable; the request is raised for this wrapper instead, so
        // whatever holds the wrapper redraws.
        invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable what, long when)
    {
        scheduleSelf(what, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable what)
    {
        unscheduleSelf(what);
    }

    @Override
    public final int getOpacity()
    {
        return state.drawable.getOpacity();
    }

    @Override
    public final boolean isStateful()
    {
        // Always reports stateful, so views pass state changes down even when the inner drawable
        // is not stateful.
        return true;
    }

    @Override
    public final boolean setState(int[] states)
    {
        // Both this drawable and the inner one receive the state; the result is true if either
        // changed.
        boolean ret = super.setState(states);
        ret |= state.drawable.setState(states);
        return ret;
    }

    @Override
    public int getIntrinsicHeight()
    {
        return state.drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth()
    {
        return state.drawable.getIntrinsicWidth();
    }

    @Override
    public void draw(Canvas canvas)
    {
        // Drawing uses the inner drawable's own bounds; this method does not copy the wrapper's
        // bounds to it.
        state.drawable.draw(canvas);
    }

    @Override
    public final void setAlpha(int alpha)
    {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter cf)
    {
        // The filter is only stored in the shared state; the inner drawable never receives it
        // here.
        state.colorFilter = cf;
    }

    @Override
    public final ColorFilter getColorFilter()
    {
        return state.colorFilter;
    }

    @Override
    public final Drawable.ConstantState getConstantState()
    {
        // Returns the state itself, so copies made from it share one state until mutated.
        return state;
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart)
    {
        boolean ret = super.setVisible(visible, restart);
        // As with setState, both drawables are updated, and the result is true if either changed.
        ret |= state.drawable.setVisible(visible, restart);
        return ret;
    }

    /**
     * {@inheritDoc}
     *
     * @return this drawable, configured to avoid sharing state. This method should be called before mutating a drawable.
     */
    @Override()
    @SuppressWarnings("unchecked")
    public final Drawable mutate()
    {
        // The state is copied only on the first call, and only when the base mutate returns this
        // same drawable.
        if (!mutated && super.mutate() == this)
        {
            // The copy is made as a RtlGravityDrawable.GravityState, so mutate works only when the
            // state is a GravityState; any other state throws ClassCastException.
            state = (T) new RtlGravityDrawable.GravityState((RtlGravityDrawable.GravityState) state);
            mutated = true;
        }
        return this;
    }

    /**
     * Holds the inner drawable and the color filter that every drawable sharing this state uses.
     */
    public abstract static class WrapperState extends Drawable.ConstantState
    {
        public final Drawable drawable;
        public ColorFilter    colorFilter;

        public WrapperState(Drawable drawable)
        {
            this.drawable = drawable;
        }

        @Override
        public final int getChangingConfigurations()
        {
            // Reports no configuration changes that this state depends on.
            return 0;
        }
    }
}
