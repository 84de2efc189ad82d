package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A selection source over a list adapter: the adapter's positions that accepts() takes can be
 * selected. Select-all walks the adapter's items through it.
 */
public abstract class AdapterSelectionSource implements SelectionController.Source {
    public final RecyclerView.Adapter<?> adapter;

    public AdapterSelectionSource(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public abstract boolean accepts(int position);

    @Override
    public final boolean isSelectable(int position) {
        return accepts(position);
    }
}
