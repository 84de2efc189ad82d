package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ids of the selected items. Each change is told to the item listeners and, unless a batch
 * update is under way, to the controller that owns the selection.
 */
public final class SelectionModel {
    public interface Listener {
        void onItemSelectionChanged(long id, boolean selected);
    }

    public final Set<Long> ids = new LinkedHashSet<>();
    /** The same set as ids. */
    public final Set<Long> selectedIds = ids;
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final SelectionController owner;

    public SelectionModel(SelectionController owner) {
        this.owner = owner;
    }

    /** Selects id when it is not selected, else unselects it. */
    public void toggle(long id) {
        boolean selected = !ids.remove(id);
        if (selected) {
            ids.add(id);
        }
        onItemChanged(id, selected);
        if (owner != null && !owner.batchUpdating) {
            owner.notifySelectionChanged();
        }
    }

    public void toggleSelection(long id) {
        toggle(id);
    }

    /** Tells the item listeners that id was selected or unselected. */
    public void onItemChanged(long id, boolean selected) {
        for (Listener listener : listeners) {
            listener.onItemSelectionChanged(id, selected);
        }
    }

    public void notifySelectionChanged(long id, boolean selected) {
        onItemChanged(id, selected);
    }

    /** Unselects everything. */
    public void clear() {
        Long[] selected = ids.toArray(new Long[0]);
        ids.clear();
        for (Long id : selected) {
            onItemChanged(id, false);
        }
        if (owner != null && selected.length > 0 && !owner.batchUpdating) {
            owner.notifySelectionChanged();
        }
    }
}
