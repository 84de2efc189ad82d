package unnamed;

import com.opera.android.ui.DialogContainer;
import com.opera.android.undo.UndoBar;

/**
 * Builds an undo bar in the given container for a list: the callback deletes for good, the
 * delegate takes items off the list and puts them back.
 */
public interface UndoBarFactory {
    UndoBar<String> create(DialogContainer container,
                   UndoBar.Callback<String> callback,
                   UndoBar.Delegate<String> delegate);
}
