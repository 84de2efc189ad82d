package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an item list page: one row per item, its text the item's own; a tap on a row goes to
 * the page's click handler.
 */
public final class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemClickHandler clickHandler;
    public final ArrayList<Object> items = new ArrayList<>();

    public ItemsAdapter(ItemClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    /** Replaces the rows with the given items. */
    public final void setItems(List<?> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(String.valueOf(this.items.get(position)));
        row.setOnClickListener(this.clickHandler);
    }
}
