package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds a view together with the items it represents.
 */
public final class ItemViewHolder {
    /**
     * The view to be shown.
     */
    public final View view;
    /**
     * The items that view represents.
     */
    public final List<NegFeedbackPopup.FeedbackItem> items;

    /**
     * A read-only view of the caller's list, so later changes to that list still show through
     * items.
     */
    public ItemViewHolder(View view, ArrayList items) {
        this.items = Collections.unmodifiableList(items);
        this.view = view;
    }
}
