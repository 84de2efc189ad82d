/*
 * Keeps a RecyclerView's rows for one bookmark folder in a SortedList of BookmarkViewItem. It
 * turns bookmark model callbacks into row additions, removals, re-sorts and change notices, and it
 * is the undo bar's delegate for taking rows out and putting them back. BookmarkSortCallback
 * orders rows first by a fixed rank of item types, then either by collated title or by the
 * bookmark's index in currentChildren, so the callbacks call updateChildren before they add or
 * re-sort rows. UpdatePlaceholderObserver watches the adapter's own insert and remove notices and
 * adds or takes away a placeholder row. Several methods cast this to
 * BookmarkListPresenter.BookmarkListAdapter to reach the presenter, so any other subclass fails
 * there with a ClassCastException.
 */
package com.opera.android.bookmarks;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.undo.UndoBar;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;
import unnamed.BookmarkViewItem;
import unnamed.ItemChangeList;
import unnamed.ValueHolder;
import unnamed.ViewTypeUtils;

public abstract class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements UndoBar.Delegate<BookmarkViewItem>, BookmarkModel.BookmarkModelListener {

    /**
     * Current sort order, replaced by setSortOrder. BookmarkSortCallback compares its own copy
     * with 1 to pick title order, but reads this field to decide whether folders get their own
     * rank.
     */
    public int mode;

    /**
     * Sorted rows behind the adapter; the callback passes each SortedList change to this adapter's
     * notify methods. setSortOrder swaps in a new list, so a reference kept elsewhere goes stale.
     */
    public SortedList<BookmarkViewItem> items;

    /**
     * Folder whose children are shown. onItemUpdated and onItemsCopied treat a null folder as
     * matching a null parent, while onItemAdded ignores every event while it is null.
     */
    public BookmarkFolder currentFolder;

    /**
     * Set on first need in onItemUpdated to whether one of the first two rows is a folder of type
     * 2; null means not yet worked out, and this class never sets it back to null.
     */
    public Boolean cachedFolderFlag;

    /**
     * Children of currentFolder that child-order sorting indexes into. It starts empty, so indexOf
     * gives -1 for every row until updateChildren runs.
     */
    public List<BookmarkItem> currentChildren = Collections.emptyList();

    /**
     * One shared row with id -2 and type 5, so that UpdatePlaceholderObserver's remove finds the
     * same row it added.
     */
    public final BookmarkViewItem placeholder;

    /**
     * Stable ids come from the bookmark id, so rows need distinct ids. The observer is registered
     * here so it also sees the inserts from the first fill.
     */
    public BookmarkAdapter(int mode) {
        placeholder = new BookmarkViewItem(SimpleBookmarkItem.create(-2, "", ""), 5);
        this.mode = mode;
        items = new SortedList<>(BookmarkViewItem.class, new BookmarkSortCallback(this, mode));
        setHasStableIds(true);
        registerAdapterDataObserver(new UpdatePlaceholderObserver());
    }

    /**
     * Rebuilds every row; onItemAdded calls it when it gets a null item for the shown folder.
     */
    public abstract void reset();

    /** Sorts the rows again in the given order: the shown rows go and come back in the new order. */
    public final void setSortOrder(int mode) {
        this.mode = mode;
        int count = items.size();
        // Rows are copied out before the list they live in is replaced.
        ArrayList<BookmarkViewItem> rows = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            rows.add(items.get(i));
        }
        // A new callback is needed because each one keeps the sort mode it was built with.
        items = new SortedList<>(BookmarkViewItem.class, new BookmarkSortCallback(this, mode));
        // The new list is already empty when this notice fires, so the placeholder observer clears
        // its flag here; addAll then sends insert notices that fill the view again.
        notifyItemRangeRemoved(0, count);
        items.addAll(rows);
    }

    @Override
    public final void onItemAdded(BookmarkEntry item, BookmarkFolderEntry parent) {
        // Events for other folders are ignored.
        if (currentFolder == null ? false : currentFolder.equals(parent)) {
            if (item == null) {
                reset();
            } else {
                updateChildren();

                // Re-sort the item at its current position.
                int from = findPosition(BookmarkViewItem.forBookmark(item));
                // A row not yet shown is added and placed by SortedList. An existing row only
                // moves to where the comparator now puts it.
                if (from < 0) {
                    items.add(BookmarkViewItem.forBookmark(item));
                } else {
                    items.recalculatePositionOfItemAt(from);
                }
            }
        }
    }

    @Override
    public final void onItemRenamed(BookmarkEntry item, BookmarkFolderEntry parent) {
        // Runs even for events in other folders, so currentChildren stays current.
        updateChildren();

        if (currentFolder == null ? false : currentFolder.equals(parent)) {
            BookmarkViewItem boomarkViewItem = BookmarkViewItem.forBookmark(item);
            int position = findPosition(boomarkViewItem);
            // Rows that are not shown are skipped. updateItemAt replaces the row and moves it if
            // the new title sorts elsewhere.
            if (position >= 0) {
                items.updateItemAt(position, boomarkViewItem);
            }
        }
    }

    @Override
    public final void onItemUpdated(BookmarkEntry item, BookmarkFolderEntry parent) {
        updateChildren();

        // Unlike onItemAdded, a null current folder matches a null parent here.
        boolean isCurrentFolder = currentFolder == null ? parent == null : currentFolder.equals(parent);

        boolean isExpandable = true;
        // The type 2 check applies only when the shown folder is expanded and the event's parent
        // is a folder entry of type 2; otherwise isExpandable stays true.
        if (currentFolder != null && currentFolder.isExpanded()
                && parent instanceof BookmarkFolderEntry && parent.folderType == 2) {

            // Worked out once and reused by later events.
            if (cachedFolderFlag == null) {
                cachedFolderFlag = false;
                if (currentFolder == null || currentFolder.isExpanded()) {
                    // Only the first two items are checked for a folder of type 2.
                    for (int i = 0; i < Math.min(items.size(), 2); i++) {
                        BookmarkViewItem child = items.get(i);
                        if (child.bookmark.isFolder()) {
                            BookmarkFolder childFolder = (BookmarkFolder) child.bookmark;
                            if (childFolder instanceof BookmarkFolderEntry
                                    && ((BookmarkFolderEntry) childFolder).folderType == 2) {
                                cachedFolderFlag = true;
                                break;
                            }
                        }
                    }
                }
            }
            isExpandable = cachedFolderFlag.booleanValue();
        }

        // An event from another folder that fails the type 2 check adds its parent as a row
        // instead of the item.
        if (!isCurrentFolder && !isExpandable) {
            item = parent;
        }

        // From another folder, with isExpandable true, only the visible ancestor row is refreshed.
        // Otherwise the row is added, or updated in place if SortedList finds an equal row, and
        // the list scrolls to the index it returns.
        if (!isCurrentFolder && isExpandable) {
            notifyFolderChanged(parent);
        } else {
            BookmarkViewItem boomarkViewItem = BookmarkViewItem.forBookmark(item);
            int index = items.add(boomarkViewItem);
            Collections.singletonList(boomarkViewItem);
            ((BookmarkListPresenter.BookmarkListAdapter) this).presenter.recyclerView.scrollToPosition(index);
        }
    }

    @Override
    public final void onItemMoved(BookmarkEntry item, BookmarkFolderEntry oldParent,
            BookmarkFolderEntry newParent) {
        // A single move goes through the same path as copying a one-item list.
        onItemsCopied(Collections.singletonList(item), oldParent, newParent);
    }

    @Override
    public final void onItemsCopied(Collection<BookmarkItem> items, BookmarkFolder oldParent,
            BookmarkFolder newParent) {
        updateChildren();
        // The model must pass a List here; any other Collection throws a ClassCastException.
        List<BookmarkItem> list = (List<BookmarkItem>) items;

        boolean changedOldParent = false;
        // Leaving the shown folder: the rows are removed, the destination's visible ancestor is
        // refreshed, and the method stops.
        if (currentFolder == null ? oldParent == null : currentFolder.equals(oldParent)) {
            changedOldParent = true;

            updateChildren();
            removeUndoableItems(ArrayUtils.wrapNodes(list));
        }

        if (changedOldParent) {
            notifyFolderChanged(newParent);
            return;
        }

        boolean changedNewParent = false;
        // Entering the shown folder: the rows are added and the source's visible ancestor is
        // refreshed.
        if (currentFolder == null ? newParent == null : currentFolder.equals(newParent)) {
            changedNewParent = true;

            updateChildren();
            this.items.addAll(ArrayUtils.wrapNodes(list));
        }

        if (changedNewParent) {
            notifyFolderChanged(oldParent);
            return;
        }

        // Neither folder is shown, but both may sit under visible rows. With A shown and a move
        // from A/B to A/C, rows B and C are both notified.
        notifyFolderChanged(oldParent);
        notifyFolderChanged(newParent);
    }

    @Override
    public final ItemChangeList<BookmarkViewItem> removeItems(List<BookmarkViewItem> moveList) {
        // Undo delegate: each row is wrapped in a ValueHolder with 0 so restoreItems can add it
        // back. The second list passed to ItemChangeList is empty.
        ArrayList<ValueHolder<BookmarkViewItem>> removed = new ArrayList<>(moveList.size());
        for (BookmarkViewItem item : moveList) {
            items.remove(item);
            removed.add(new ValueHolder<>(item, 0));
        }

        BookmarkListPresenter presenter = ((BookmarkListPresenter.BookmarkListAdapter) this).presenter;
        ContextMenuPopupHelper popup = presenter.itemMenu;
        // Closes the context menu if it was opened for one of the removed rows.
        if (popup != null && moveList.contains(popup.extra)) {
            presenter.itemMenu.dismissIfShowing();
        }
        return new ItemChangeList<>(removed, Collections.emptyList());
    }

    @Override
    public final void restoreItems(ItemChangeList<BookmarkViewItem> changes) {
        // SortedList re-sorts each restored row, so no position has to be kept.
        ArrayList<BookmarkViewItem> restored = new ArrayList<>(changes.items.size());
        for (ValueHolder<BookmarkViewItem> holder : changes) {
            items.add(holder.value);
            restored.add(holder.value);
        }
    }

    @Override
    public final void setUndoObserver(UndoBar.ChangeObserver observer) {
    }

    /**
     * Must run before any sort by child order, since compare indexes into this list. With no
     * folder, the list becomes empty.
     */
    public final void updateChildren() {
        currentChildren = currentFolder == null
                ? Collections.emptyList() : currentFolder.getChildren();
    }

    public final void notifyFolderChanged(BookmarkFolder folder) {
        // Find the ancestor of the folder that is a direct child of the current folder.
        BookmarkFolder folderToNotify = null;
        // Walks up through the parents. With A shown and folder A/B/C, this stops at B. A folder
        // outside the shown one runs off the top, and a null folder skips the loop, so nothing is
        // notified.
        while (folder != null) {
            if (currentFolder == null ?
                    folder.getParent() == null : currentFolder.equals(folder.getParent())) {
                folderToNotify = folder;
                break;
            }
            folder = folder.getParent();
        }
        if (folderToNotify != null) {
            int idx = findPosition(BookmarkViewItem.forBookmark(folderToNotify));
            // The ancestor may have no row; then nothing is notified.
            if (idx != -1) {
                notifyItemChanged(idx);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // This is the stable id turned on in the constructor; the placeholder's is -2.
        return items.get(position).bookmark.getId();
    }

    @Override
    public final int getItemViewType(int position) {
        return ViewTypeUtils.toAdapterViewType(items.get(position).getViewType());
    }

    /**
     * Unlike removeItems, each row is looked up first and missing rows are skipped. The menu is
     * checked only if something was removed.
     */
    public final void removeUndoableItems(List<BookmarkViewItem> moveList) {
        boolean changed = false;
        for (BookmarkViewItem item : moveList) {
            int idx = findPosition(item);
            if (idx != -1) {
                items.removeItemAt(idx);
                changed = true;
            }
        }
        if (changed) {
            BookmarkListPresenter presenter = ((BookmarkListPresenter.BookmarkListAdapter) this).presenter;
            ContextMenuPopupHelper popup = presenter.itemMenu;
            if (popup != null && moveList.contains(popup.extra)) {
                presenter.itemMenu.dismissIfShowing();
            }
        }
    }

    /**
     * Linear scan with equals, so it does not depend on the comparator. It returns -1 when the row
     * is absent, and each call costs time in step with the row count.
     */
    public final int findPosition(BookmarkViewItem item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(item)) return i;
        }
        return -1;
    }

    /**
     * Orders rows for the SortedList and forwards its change events to the adapter.
     */
    public final class BookmarkSortCallback extends SortedListAdapterCallback {

        /**
         * Set when built: 1 sorts by title, and any other value sorts by child order.
         */
        public final int sortMode;

        public BookmarkSortCallback(RecyclerView.Adapter adapter, int sortMode) {
            super(adapter);
            this.sortMode = sortMode;
        }

        @Override
        public final int compare(Object first, Object second) {
            BookmarkViewItem o1 = (BookmarkViewItem) first;
            BookmarkViewItem o2 = (BookmarkViewItem) second;
            // Equal rows return 0 at once, before any rank or title is looked at.
            if (o1.equals(o2)) return 0;
            // Folders get rank 3 when the shown folder is expanded or the adapter's mode is not 2;
            // otherwise they sort with ordinary rows.
            boolean hasFolder = currentFolder != null && currentFolder.isExpanded()
                    || mode != 2;
            // Rank wins first. A type 3 row (rank 1) against a folder (rank 3) gives -2, so the
            // type 3 row comes first whatever the titles.
            int sortRank = sortRank(o1, hasFolder) - sortRank(o2, hasFolder);
            if (sortRank != 0) {
                return sortRank;
            }
            if (sortMode == 1) {
                // Collator.getInstance uses the default locale, so title order follows the device
                // language.
                Resources resources = ((BookmarkListPresenter.BookmarkListAdapter) BookmarkAdapter.this).presenter.recyclerView.getResources();
                return Collator.getInstance().compare(
                        o1.getTitle(resources), o2.getTitle(resources));
            } else {
                // A row missing from currentChildren gets -1 and sorts ahead of listed rows.
                // Indexes 4 and 1 give 1.
                int index1 = currentChildren.indexOf(o1.bookmark);
                int index2 = currentChildren.indexOf(o2.bookmark);
                return index1 < index2 ? -1 : ((index1 == index2) ? 0 : 1);
            }
        }

        /**
         * Lower ranks sort first. Type is checked before folder status, so a folder of type 3
         * still ranks 1, and a folder ranks 4 or 5 when hasFolder is false.
         */
        public int sortRank(BookmarkViewItem item, boolean hasFolder) {
            int type = item.type;
            if (type == 6 || type == 7) {
                return 0;
            } else if (type == 3) {
                return 1;
            } else if (type == 2) {
                return 2;
            } else if (hasFolder && item.isFolder()) {
                return 3;
            } else if (item.type == 5) {
                return 4;
            } else {
                return 5;
            }
        }

        @Override
        public final boolean areItemsTheSame(Object o1, Object o2) {
            return ((BookmarkViewItem) o1).equals((BookmarkViewItem) o2);
        }

        @Override
        public final boolean areContentsTheSame(Object o1, Object o2) {
            // False makes every update count as a change, so updateItemAt always forwards a change
            // notice and the row is bound again.
            return false;
        }
    }

    /**
     * Rechecks the placeholder after each insert or remove notice on this adapter.
     */
    public final class UpdatePlaceholderObserver extends RecyclerView.AdapterDataObserver {
        /**
         * True while this observer has the placeholder in the list.
         */
        public boolean wasEmpty;

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            updatePlaceholder();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            // An empty list holds no placeholder either, so the flag is cleared before the
            // recheck.
            if (items.size() == 0) wasEmpty = false;
            updatePlaceholder();
        }

        public final void updatePlaceholder() {
            // Same test the comparator uses to give folders a rank; outside it the placeholder is
            // left as it is.
            boolean expandedRoot = currentFolder != null && currentFolder.isExpanded()
                    || mode != 2;
            if (!expandedRoot) return;
            int lastIndex = items.size() - 1;
            // An empty list has nothing to check.
            if (lastIndex < 0) return;
            BookmarkViewItem first = items.get(0);
            BookmarkViewItem last = items.get(lastIndex);
            // The placeholder is shown while the list starts with a type 3 item and ends with a type 2
            // item (type 3 sorts before type 2), so it holds only those rows.
            boolean isEmpty = first.getViewType() == 3 && last.getViewType() == 2;
            if (isEmpty) {
                if (!wasEmpty) {
                    wasEmpty = true;
                    items.add(placeholder);
                }
            } else {
                if (wasEmpty) {
                    wasEmpty = false;
                    items.remove(placeholder);
                }
            }
        }
    }
}
