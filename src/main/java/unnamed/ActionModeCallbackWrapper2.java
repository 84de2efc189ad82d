/*
 * Wraps an action-mode callback and passes each of the four ActionMode.Callback events to it
 * unchanged, returning its results. No state is kept besides the delegate.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

public class ActionModeCallbackWrapper2 implements ActionMode.Callback {
    /**
     * Receives every call. It must not be null, or the first event throws a NullPointerException.
     */
    public final ActionMode.Callback delegate;

    public ActionModeCallbackWrapper2(ActionMode.Callback selectionActionModeCallback) {
        this.delegate = selectionActionModeCallback;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return this.delegate.onCreateActionMode(mode, menu);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.delegate.onPrepareActionMode(mode, menu);
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        return this.delegate.onActionItemClicked(mode, menuItem);
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        this.delegate.onDestroyActionMode(mode);
    }
}
