package unnamed;

import android.view.View;

/** A click listener that runs an action. */
public final class RunnableClickListener implements View.OnClickListener {
    public final Runnable action;

    public RunnableClickListener(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.run();
    }
}
