/*
 * Abstract handle for an action mode that callers can query and hide. It also supplies one shared
 * callback that declines everything: create, prepare and item clicks return false, and destroy and
 * content-rect requests do nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeHandler {
    public static final NoOpActionModeCallback NO_OP_CALLBACK = new NoOpActionModeCallback();

    public abstract boolean isActive();

    public abstract void hide();

    /**
     * On Android, returning false from onCreateActionMode aborts the action mode, so this callback
     * fits where one is required but no mode should appear.
     */
    public static final class NoOpActionModeCallback extends ActionMode.Callback2 {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }

        @Override
        public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        }
    }
}
