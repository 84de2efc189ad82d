/*
 * Builds an undo bar of string items for the given activity, inside the given dialog container,
 * passing true as the last argument of UndoBar.create.
 */
package unnamed;

import android.app.Activity;

import com.opera.android.BrowserActivity;
import com.opera.android.ui.DialogContainer;
import com.opera.android.undo.UndoBar;

public final class UndoBarFactory2 implements UndoBarFactory {
    public final Activity activity;

    public UndoBarFactory2(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final UndoBar<String> create(DialogContainer container, UndoBar.Callback<String> callback, UndoBar.Delegate<String> delegate) {
        return UndoBar.create(activity, container, callback, delegate, true);
    }
}
