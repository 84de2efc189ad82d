package unnamed;

import com.opera.android.undo.UndoBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose items are removed with an undo bar, under its own names: prepareRemoval takes the
 * items off the list, undoRemoval puts them back, completeRemoval deletes them for good. It is the
 * undo bar's callback and delegate at once (UndoBar.create(..., this, this, ...)).
 */
public interface UndoItemsHandler<T> extends UndoBar.Callback<T>, UndoBar.Delegate<T> {

    ItemChangeList<T> prepareRemoval(List<T> items);

    void completeRemoval(ArrayList items);

    void undoRemoval(ItemChangeList<T> changes);

    /** Told of an action taken on the undo bar. */
    void onUndoAction(UndoBar.Action action);

    @Override
    default ItemChangeList<T> removeItems(List<T> items) {
        return prepareRemoval(items);
    }

    @Override
    default void restoreItems(ItemChangeList<T> changes) {
        undoRemoval(changes);
    }

    @Override
    default void onItemsDeleted(ArrayList<T> items) {
        completeRemoval(items);
    }

    /** The handler keeps no observer of its own. */
    @Override
    default void setUndoObserver(UndoBar.ChangeObserver observer) {
    }
}
