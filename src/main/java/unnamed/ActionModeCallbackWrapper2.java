package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Forwards every callback unchanged to the wrapped selection callback and passes its return values
 * back.
 */
public class ActionModeCallbackWrapper2 implements ActionModeHandle.Callback {
    public final ActionModeHandle.Callback delegate;

    public ActionModeCallbackWrapper2(SelectionActionModeCallback selectionActionModeCallback) {
        this.delegate = selectionActionModeCallback;
    }

    @Override
    public final boolean onCreateMode(ActionModeHandle mode, MenuBuilder menu) {
        return this.delegate.onCreateMode(mode, menu);
    }

    @Override
    public final boolean onPrepareMode(ActionModeHandle mode, MenuBuilder menu) {
        return this.delegate.onPrepareMode(mode, menu);
    }

    @Override
    public final boolean onItemClicked(ActionModeHandle mode, MenuItem menuItem) {
        return this.delegate.onItemClicked(mode, menuItem);
    }
}
