package com.opera.android.bookmarks;

import java.util.List;

import unnamed.BookmarkItem;

/**
 * A list of bookmarks whose rows open their bookmark through the list's controller unless the
 * list's selection is active (a row's click is DispatchTask3 kind 11). The owner of the list sets
 * its controller and selection.
 */
public class BookmarkListView {
    /** Opens bookmarks. */
    public interface Controller {
        void open(List<? extends BookmarkItem> items);
    }

    /** The list's selection; isActive(mode) tells whether that selection mode is on. */
    public interface Selection {
        boolean isActive(int mode);
    }

    public Controller controller;
    public Selection selection;

    /** A row of the list and the bookmark it shows. */
    public final class ItemViewHolder {
        public final BookmarkListView this$0 = BookmarkListView.this;
        public BookmarkItem item;
    }
}
