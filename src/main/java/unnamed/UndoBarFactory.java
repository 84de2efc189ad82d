package unnamed;

import com.opera.android.ui.DialogContainer;
import com.opera.android.undo.UndoBar;

/**
 * Builds an undo bar in the given container from the two adapters.
 */
public interface UndoBarFactory {
    UndoBar create(DialogContainer container,
                   AutofillBaseAdapter creator,
                   AutofillBaseAdapter deleter);
}
