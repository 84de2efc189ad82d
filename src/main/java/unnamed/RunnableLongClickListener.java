/*
 * Runs the stored action on each long click and returns true, so the event counts as consumed and
 * goes no further.
 */
package unnamed;

import android.view.View;

public final class RunnableLongClickListener implements View.OnLongClickListener {
    public final Runnable action;

    public RunnableLongClickListener(Runnable runnable) {
        this.action = runnable;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.action.run();
        return true;
    }
}
