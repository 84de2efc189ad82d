/*
 * Extends RecyclerView's recycled-view pool so that holders leaving it are released instead of
 * just dropped. Each view type ever put into the pool is noted; clear drains those types and
 * releases each held holder before the normal clear. A holder the pool refuses because it is full
 * is released at once.
 */
package unnamed;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

public final class RecycledViewPoolCleaner extends RecyclerView.RecycledViewPool {
    public final RecycleListener recycler;
    public final SparseBooleanArray pendingTypes = new SparseBooleanArray();

    public interface Destroyable {
        void destroy();

        boolean isRecyclable();
    }

    public RecycledViewPoolCleaner(RecycleListener recycleListener) {
        this.recycler = recycleListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.RecycledViewPool
    public final void clear() {
        // Only types noted by putRecycledView are drained; getRecycledView removes the holder it
        // returns, so each inner loop ends once that type is empty.
        for (int i = 0; i < this.pendingTypes.size(); i++) {
            int keyAt = this.pendingTypes.keyAt(i);
            for (RecyclerView.ViewHolder holder = getRecycledView(keyAt); holder != null; holder = getRecycledView(keyAt)) {
                destroyHolder(holder);
            }
        }
        // Tracking is reset before super.clear, which empties any holders left.
        this.pendingTypes.clear();
        super.clear();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.RecycledViewPool
    public final void putRecycledView(RecyclerView.ViewHolder holder) {
        int itemViewType = holder.getItemViewType();
        // Marks the type so a later clear knows to drain it.
        this.pendingTypes.append(itemViewType, true);
        // Read before super.putRecycledView so the size afterwards shows whether the holder was kept.
        int size = getRecycledViewCount(itemViewType);
        super.putRecycledView(holder);
        // The pool was full and did not keep the holder, so release it now.
        if (size == getRecycledViewCount(itemViewType)) {
            destroyHolder(holder);
        }
    }

    /**
     * Holders not implementing Destroyable are left alone; for the rest, a non-recyclable holder
     * is first passed to the listener, then every one is destroyed.
     */
    public final void destroyHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof Destroyable) {
            Destroyable destroyable = (Destroyable) holder;
            if (!destroyable.isRecyclable()) {
                this.recycler.onRecycle(holder);
            }
            destroyable.destroy();
        }
    }

    public interface RecycleListener {
        void onRecycle(RecyclerView.ViewHolder holder);
    }
}
