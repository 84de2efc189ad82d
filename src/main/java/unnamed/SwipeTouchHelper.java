package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Runs a swipe callback on the list it is attached to. */
public class SwipeTouchHelper extends ItemTouchHelper {
    private RecyclerView attached;

    public SwipeTouchHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        attached = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    /** Attaches to list, or detaches with null. */
    public void attach(RecyclerView list) {
        attachToRecyclerView(list);
    }

    public void attachTo(RecyclerView list) {
        attachToRecyclerView(list);
    }

    /** Attaches again to the list it was last attached to (as reset() does). */
    public void attachTo() {
        reset();
    }

    /** Drops a swipe under way: the helper lets go of its list and takes it again. */
    public void reset() {
        RecyclerView list = attached;
        super.attachToRecyclerView(null);
        super.attachToRecyclerView(list);
    }
}
