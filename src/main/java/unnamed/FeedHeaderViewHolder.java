package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The start page feed's header row; callbacks is what its buttons report to (the start page's
 * FeedStartPage.HeaderCallbacks; ClickListenerE kind 26 opens the feed settings popup from it).
 */
public final class FeedHeaderViewHolder extends RecyclerView.ViewHolder {
    public final Callbacks callbacks;

    public FeedHeaderViewHolder(View itemView, Callbacks callbacks) {
        super(itemView);
        this.callbacks = callbacks;
    }

    /** What the header's buttons report to. */
    public interface Callbacks {
    }
}
