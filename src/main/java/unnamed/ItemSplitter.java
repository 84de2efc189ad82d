package unnamed;

import com.opera.android.undo.UndoBar;

import java.util.List;

/** Takes items off with undo and puts them back (an undo bar's delegate, PopupBlockingHelper). */
public interface ItemSplitter<T> {
    /** Splits the items: each with its place, and what remains. */
    ItemChangeList<T> split(List<T> list);

    /** The items were taken off. */
    void onRemoved(UndoBar.Event info);

    /** Puts back the items of one removal. */
    void onRestore(ItemChangeList<T> pair);
}
