package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.api.Callback;

/**
 * A callback run on one of an adapter's bound holders. Kind 11 (ExperimentObserver, on an
 * orientation change): the tagged holder is bound again by its adapter (a FeedRecyclerView), so it
 * lays itself out for the new orientation.
 */
public final class ItemAdapterCallback implements Callback<ItemViewHolder2.Tag> {
    public final Object target;
    public final int kind;

    public ItemAdapterCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(ItemViewHolder2.Tag holder) {
        if (kind != 11) {
            throw new IllegalStateException("Unknown item adapter callback kind " + kind);
        }
        FeedRecyclerView adapter = (FeedRecyclerView) target;
        int position = ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
    }
}
