/*
 * Menu callback for an OverflowMenu that ignores mode changes and reports every selected item as
 * not handled.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class OverflowMenuCallback implements MenuBuilder.Callback {
    public final OverflowMenu owner;

    public OverflowMenuCallback(OverflowMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // getClass only dereferences owner, so a null owner throws NullPointerException here.
        this.owner.getClass();
        return false;
    }
}
