/*
 * Sends a long press on a toolbar view to the owning action handler and marks the long press as
 * handled.
 */
package unnamed;

import android.view.View;

import com.opera.android.BrowserActivity;

public final class LongPressListener implements View.OnLongClickListener {
    public final BrowserActivity.ToolbarActionHandler owner;

    public LongPressListener(BrowserActivity.ToolbarActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        ((BrowserActivity.BaseActionHandler) owner).handleLongClick(view);
        // Returning true consumes the long click, so the view does not fall back to any other
        // long-press handling.
        return true;
    }
}
