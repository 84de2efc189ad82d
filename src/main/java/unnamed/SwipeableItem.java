package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List item that a drag handler can query, hold still, drop onto and release during a drag.
 */
public interface SwipeableItem {

    public abstract View getClickTarget();

    public abstract void disableRecycling();

    public abstract Object getKey();

    public abstract boolean isSwipeable();

    public abstract void enableRecycling();

    public abstract boolean canAccept(RecyclerView.ViewHolder holder);

    public abstract void onDragFinished(RecyclerView.ViewHolder holder);

    public abstract void onDrop(RecyclerView.ViewHolder holder);

    public abstract void onSelectionChanged(boolean selected);
}
