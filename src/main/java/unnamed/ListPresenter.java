package unnamed;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows a list through its adapter: a new list is submitted whole (MultiCallback3 process, the
 * default kind), and the adapter diffs it against the one shown.
 */
public final class ListPresenter {
    public final ListAdapter adapter;

    public ListPresenter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    /** A list held for observers: the list is replaced whole, then each observer runs. */
    public static final class ListStateHolder {
        public List items = Collections.emptyList();
        public final List<Runnable> observers = new ArrayList<>();

        public final void notifyChanged() {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }
    }

    /** An adapter over a list that is replaced whole; each replacement redraws every row. */
    public abstract static class Adapter extends RecyclerView.Adapter {
        public List items = Collections.emptyList();

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final void notifyItemsChanged() {
            notifyDataSetChanged();
        }
    }
}
