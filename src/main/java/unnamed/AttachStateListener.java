/*
 * Adapts a pair of runnables to View attach-state events: attaching a view to a window runs
 * onAttached, and detaching it runs onDetached, each called once per event.
 */
package unnamed;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final Runnable onAttached;
    public final Runnable onDetached;

    public AttachStateListener(Runnable onAttached, Runnable onDetached) {
        this.onAttached = onAttached;
        this.onDetached = onDetached;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.onAttached.run();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.onDetached.run();
    }
}
