package unnamed;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps an animated drawable shown inside a RecyclerView's items running: the drawable's redraws
 * and frame steps go to the RecyclerView.
 */
public final class RecyclerViewDecorator implements Drawable.Callback {
    public final RecyclerView recyclerView;
    public final Drawable drawable;

    public RecyclerViewDecorator(RecyclerView recyclerView, Drawable drawable) {
        this.recyclerView = recyclerView;
        this.drawable = drawable;
        drawable.setCallback(this);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        recyclerView.invalidate();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        recyclerView.postOnAnimationDelayed(what, Math.max(0L, when - android.os.SystemClock.uptimeMillis()));
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        recyclerView.removeCallbacks(what);
    }
}
