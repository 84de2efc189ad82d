package unnamed;

import android.view.View;

/**
 * Holder of a feed card's header row (the live score header): besides the item holder's
 * lifecycle it can be told to refresh what it shows.
 */
public abstract class HeaderViewHolder extends ItemViewHolder2 {
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    /** Shows the header's current content again. */
    public abstract void refresh();
}
