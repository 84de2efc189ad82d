package unnamed;

import android.view.View;

/**
 * A row of the bookmark list (BookmarkAdapter, BookmarkListPresenter): a selectable row that keeps
 * the item it shows. The adapter sets selectedItem and selected, then calls rebind() and
 * onItemBound(item); a recycled row gets onUnbind(). The presenter builds its rows with the list's
 * SelectionController, the SelectableViewHolder constructor.
 */
public class SelectableViewHolder2 extends SelectableViewHolder {
    /** Set by the adapter when every row is bound as selected (its selection mode). */
    public boolean selected;
    /** The item the row shows; null while the row is not bound. */
    public BookmarkViewItem selectedItem;

    public SelectableViewHolder2(View itemView, SelectionController controller) {
        super(itemView, controller);
    }

    /** Brings the row's selection state up to date for the item just set (see attach). */
    public void rebind() {
        attach();
    }

    /** The row was recycled: it keeps no old item and stops following the selection. */
    public void onUnbind() {
        selectedItem = null;
        detach();
    }

    /**
     * Selection is off by default; subclasses override to enable it.
     */
    @Override
    public boolean isSelectionEnabled() {
        return false;
    }

    /** Shows the item; rows with content override this. */
    public void onItemBound(final BookmarkViewItem item) {}
}
