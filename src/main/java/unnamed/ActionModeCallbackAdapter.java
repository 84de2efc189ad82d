package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

/**
 * The selection action mode's callback as the activity runs it: forwards to the fragment's
 * callback, and once the mode is gone lets the fragment start a new one.
 */
public final class ActionModeCallbackAdapter implements ActionMode.Callback {
    public final SelectableFragment fragment;
    public final ActionMode.Callback delegate;

    public ActionModeCallbackAdapter(SelectableFragment fragment, ActionMode.Callback delegate) {
        this.fragment = fragment;
        this.delegate = delegate;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return this.delegate.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.delegate.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.delegate.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        this.delegate.onDestroyActionMode(mode);
        this.fragment.pendingBinding = null;
    }
}
