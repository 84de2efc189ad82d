package unnamed;

import android.view.View;

public class SelectableViewHolder2 extends ClickableViewHolder {
    public boolean selected;
    public BookmarkViewItem selectedItem;

    @Override
    public final void onUnbind() {
        // Drops the item reference so a recycled holder keeps no old item.
        selectedItem = null;
        super.onUnbind();
    }

    public SelectableViewHolder2(View itemView, ItemClickListener onItemClick) {
        super(itemView, onItemClick);
    }

    /**
     * Selection is off by default; subclasses override to enable it.
     */
    public boolean isSelectionEnabled() {
        return false;
    }

    public void onItemBound(final BookmarkViewItem item) {}
}
