package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Multi-select over a list: the selected ids, whether selection mode is on, and the listeners of
 * both. Selecting the first item turns the mode on; unselecting the last turns it off.
 */
public final class SelectionController {
    /** Told each time the selection changes. */
    public interface Listener {
        void postSelectionUpdate();
    }

    /** Told when selection mode starts or ends. */
    public interface ModeListener {
        void setSelectionModeActive(boolean active);
    }

    /** The list the items come from: which positions may be selected. */
    public interface Source {
        boolean isSelectable(int position);
    }

    public final SelectionModel selection = new SelectionModel(this);
    /** The same selection. */
    public final SelectionModel state = selection;
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public final List<ModeListener> modeListeners = new CopyOnWriteArrayList<>();
    public Source source;
    /** How many items may be selected now. */
    public int selectableCount;
    /** While set, item changes do not notify the listeners one by one. */
    public boolean batchUpdating;
    public boolean inSelectionMode;
    /** While set, items show no selection controls. */
    public boolean readOnly;

    /** Told when the source's rows come or go (SelectableFragment registers it with the source's adapter). */
    public final RecyclerView.AdapterDataObserver itemObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onItemsChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onItemsChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onItemsChanged();
        }
    };

    /**
     * Counts the source's selectable rows and unselects the ids no longer among them, so a
     * selection whose rows all went (deleted or moved away) leaves selection mode.
     */
    public void onItemsChanged() {
        AdapterSelectionSource rows = (AdapterSelectionSource) source;
        Set<Long> listed = new HashSet<>();
        for (int i = 0; i < rows.adapter.getItemCount(); i++) {
            if (rows.isSelectable(i)) {
                listed.add(rows.adapter.getItemId(i));
            }
        }
        int counted = selectableCount;
        selectableCount = listed.size();
        if (selection.ids.retainAll(listed) || counted != selectableCount) {
            notifySelectionChanged();
        }
    }

    /** Registers a listener told of each selection change. */
    public void addObserver(Listener listener) {
        listeners.add(listener);
    }

    public void startSelection() {
        setMode(true);
    }

    public void exitSelectionMode() {
        clearSelection();
        setMode(false);
    }

    /** Unselects everything and leaves selection mode. */
    public void clearSelection() {
        batchUpdating = true;
        selection.clear();
        batchUpdating = false;
        notifySelectionChanged();
        setMode(false);
    }

    public void clear() {
        clearSelection();
    }

    public void notifySelectionChanged() {
        if (!selection.ids.isEmpty()) {
            setMode(true);
        } else if (inSelectionMode) {
            setMode(false);
        }
        for (Listener listener : listeners) {
            listener.postSelectionUpdate();
        }
    }

    private void setMode(boolean active) {
        if (inSelectionMode == active) {
            return;
        }
        inSelectionMode = active;
        for (ModeListener listener : modeListeners) {
            listener.setSelectionModeActive(active);
        }
    }
}
