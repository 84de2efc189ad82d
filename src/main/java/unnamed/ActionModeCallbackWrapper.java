/*
 * Wraps an ActionMode.Callback2 and passes create, prepare and item-click calls straight to the
 * delegate, returning its result. Destroy is handled differently: the delegate's
 * onDestroyActionMode is not called inline.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import org.chromium.base.task.PostTask;

public final class ActionModeCallbackWrapper extends ActionMode.Callback2 {
    public final ActionMode.Callback2 delegate;

    public ActionModeCallbackWrapper(ActionMode.Callback2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.delegate.onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return this.delegate.onCreateActionMode(mode, menu);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The delegate's destroy call is wrapped in a Runnable and handed to PostTask.b with the
        // UI-thread traits, instead of being invoked directly from this method.
        PostTask.b(TaskTraitsConstants.UI_THREAD, new Runnable(){

            @Override
            public final void run() {
                ActionModeCallbackWrapper.this.delegate.onDestroyActionMode(mode);
            }
        });
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return this.delegate.onPrepareActionMode(actionMode, menu);
    }
}
