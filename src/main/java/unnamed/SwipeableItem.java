package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List item that a swipe handler can query, attach, detach and reset during a swipe.
 */
public interface SwipeableItem {

    public abstract View getView();

    public abstract void reset();

    public abstract Object getItem();

    public abstract boolean isSwipeable();

    public abstract void onSwiped();

    public abstract boolean canSwipe(RecyclerView.ViewHolder holder);

    public abstract void onDetached(RecyclerView.ViewHolder holder);

    public abstract void onAttached(RecyclerView.ViewHolder holder);

    public abstract void setSwiping(boolean swiping);
}
