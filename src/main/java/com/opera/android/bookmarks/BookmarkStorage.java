package com.opera.android.bookmarks;


import J.N;

import org.chromium.base.ObserverList;

import com.opera.android.favorites.FavoritesBridge;

import java.util.Collection;

import unnamed.AppServices;
import unnamed.ArrayUtils;
import unnamed.BookmarkSyncListener;
import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;
import unnamed.NativeObject;
import unnamed.OperatorFeatures;
import unnamed.PendingTasks;
import unnamed.SharedPreferencesSupplier;
import unnamed.UrlProvider2;

/**
 * The bookmark model over the native bookmark nodes. The native root holds the bookmarks bar
 * (shown as the desktop folder), the other bookmarks (shown as the root folder, together with the
 * mobile node's children) and the mobile node; a fourth permanent node, when there is one, is the
 * secondary folder. Native changes reach the listeners as model events.
 */
public final class BookmarkStorage implements ObservableBookmarkModel {
    private static final int BAR_INDEX = 0;
    private static final int OTHER_INDEX = 1;
    private static final int SECONDARY_INDEX = 3;

    public BookmarksBridge.BookmarkNode mobileNode;
    public SharedPreferencesSupplier preferences;
    public OperatorFeatures operatorFeatures;
    public final ObserverList<BookmarkModelListener> listeners = new ObserverList<>();
    public final Loader loader = new Loader();
    public final BookmarksBridge.BookmarkObserver bridgeObserver = new BridgeObserver();
    /** Told that the storage is ready; it runs the loader's queued work. */
    public final ReadyListener readyListener = () -> loader.onLoaded();
    private BookmarkFolderEntry rootFolder;
    private BookmarkFolderEntry desktopFolder;
    private BookmarkFolderEntry mobileFolder;

    /** Runs work once the native model has loaded; queued work waits in queue until then. */
    public static final class Loader {
        public final PendingTasks<Runnable> queue = new PendingTasks<>();
        public boolean loaded;

        /** Runs the runnable now when loaded and returns null; else queues and returns it. */
        public Runnable runWhenLoaded(Runnable runnable) {
            if (loaded) {
                runnable.run();
                return null;
            }
            queue.add(runnable);
            return runnable;
        }

        void onLoaded() {
            loaded = true;
            queue.run();
        }
    }

    public BookmarkStorage() {
        BookmarksBridge.observers.addObserver(bridgeObserver);
        // Once sync has started up, the listener hooks the storage to the native model (ready).
        AppServices.getSync().addListener(new BookmarkSyncListener(this, AppServices.getSync()));
    }

    /**
     * The omnibox's bookmark suggestion provider (result type 2), with the two limits and the two
     * boosts the omnibox settings give it; its search runs natively.
     */
    public NativeObject createProvider(int maxShown, int maxFetched, int bookmarkBarBoost, int folderBoost) {
        return new BookmarkSuggestionProvider(maxShown, maxFetched, bookmarkBarBoost, folderBoost);
    }

    private BookmarksBridge.BookmarkNode nativeRoot() {
        if (mobileNode == null) {
            mobileNode = (BookmarksBridge.BookmarkNode) N.M9gFEf_d();
        }
        return (BookmarksBridge.BookmarkNode) N.MrHxfo1_(mobileNode.nativeNode);
    }

    private static BookmarksBridge.BookmarkNode child(BookmarksBridge.BookmarkNode parent, int index) {
        return (BookmarksBridge.BookmarkNode) N.M9PJ8BaX(parent.nativeNode, (long) index);
    }

    /** The folder listed at the top: the other bookmarks and the mobile bookmarks together. */
    public BookmarkFolderEntry getRoot() {
        if (rootFolder == null) {
            rootFolder = new BookmarkFolderEntry(child(nativeRoot(), OTHER_INDEX), BookmarkFolderEntry.SPECIAL);
        }
        return rootFolder;
    }

    /** The bookmarks bar. */
    public BookmarkFolderEntry getDesktopFolder() {
        if (desktopFolder == null) {
            desktopFolder = new BookmarkFolderEntry(child(nativeRoot(), BAR_INDEX), BookmarkFolderEntry.DESKTOP);
        }
        return desktopFolder;
    }

    public BookmarkFolderEntry getMobileFolder() {
        if (mobileFolder == null) {
            nativeRoot();
            mobileFolder = new BookmarkFolderEntry(mobileNode, BookmarkFolderEntry.ROOT);
        }
        return mobileFolder;
    }

    public boolean hasSecondaryFolder() {
        return nativeRoot().getChildCount() > SECONDARY_INDEX;
    }

    public BookmarkFolderEntry getSecondaryFolder() {
        return new BookmarkFolderEntry(child(nativeRoot(), SECONDARY_INDEX), BookmarkFolderEntry.ROOT);
    }

    /** The folder last saved into, or the root when there is none. */
    public BookmarkFolder getDefaultFolder() {
        BookmarkItem item = getItem(preferences.get().getLong("last_folder", -1L));
        return item instanceof BookmarkFolder ? (BookmarkFolder) item : getRoot();
    }

    /** The bookmark or folder with the id, searched under the root, the bar and the secondary folder. */
    public BookmarkItem getItem(long id) {
        BookmarkFolderEntry root = getRoot();
        BookmarkFolderEntry desktop = getDesktopFolder();
        if (root.getId() == id) {
            return root;
        }
        if (desktop.getId() == id) {
            return desktop;
        }
        BookmarkItem item = ArrayUtils.findNodeById(id, root, true);
        if (item == null) {
            item = ArrayUtils.findNodeById(id, desktop, true);
        }
        if (item == null && hasSecondaryFolder()) {
            BookmarkFolderEntry secondary = getSecondaryFolder();
            item = secondary.getId() == id ? secondary : ArrayUtils.findNodeById(id, secondary, true);
        }
        return item;
    }

    public void deleteItems(Collection<? extends BookmarkItem> items) {
        for (BookmarkItem item : items) {
            BookmarkItem entry = item instanceof BookmarkEntry ? item : getItem(item.getId());
            if (entry instanceof BookmarkEntry) {
                N.nativeRemoveBookmark(((BookmarkEntry) entry).node.nativeNode);
            }
        }
    }

    /**
     * Index rule: -2 when the bookmark already sits in folder. It is 0 when the folder does not
     * append to the end or the bookmark is itself a folder, otherwise the folder's entry count.
     * An appending folder must be a UserBookmarkFolder, or the cast throws.
     */
    public void moveBookmark(BookmarkItem bookmark, BookmarkFolder folder) {
        int index = !getItem(bookmark.getId()).getParent().equals(folder)
                ? !folder.appendsToEnd() || bookmark.isFolder() ? 0 : (int) ((UserBookmarkFolder) folder).entries.count()
                : -2;
        moveBookmarkAt(bookmark, folder, index);
    }

    /**
     * Gives the bookmark the title (and URL) of the edited copy, then moves it into the folder at
     * the index; -1 appends, -2 leaves it where it is.
     */
    public void moveBookmarkAt(BookmarkItem bookmark, BookmarkFolder folder, int index) {
        BookmarkItem entry = bookmark instanceof BookmarkEntry ? bookmark : getItem(bookmark.getId());
        if (entry instanceof BookmarkEntry && entry != bookmark) {
            String url = bookmark instanceof UrlProvider2 ? (String) ((UrlProvider2) bookmark).getUrl().mUrl : null;
            N.nativeUpdateBookmark(((BookmarkEntry) entry).node.nativeNode, bookmark.getTitle(), url);
        }
        if (index == -2) {
            return;
        }
        BookmarkItem target = folder instanceof BookmarkEntry ? folder : getItem(folder.getId());
        if (entry instanceof BookmarkEntry && target instanceof BookmarkEntry) {
            BookmarkFolderEntry.insertInto((BookmarkEntry) entry, ((BookmarkEntry) target).node, index);
        }
    }

    private static BookmarksBridge.BookmarkNode nodeOf(BookmarkFolder folder) {
        BookmarkItem target = folder instanceof BookmarkEntry ? folder
                : ((BookmarkStorage) unnamed.AppServices.getBookmarks()).getItem(folder.getId());
        return target instanceof BookmarkEntry ? ((BookmarkEntry) target).node : null;
    }

    /** Adds a folder with the snapshot's title, and its children, at the end of the parent. */
    public static BookmarkItem addFolder(SimpleBookmarkFolder folder, BookmarkFolder parent) {
        BookmarksBridge.BookmarkNode parentNode = nodeOf(parent);
        if (parentNode == null) {
            return null;
        }
        BookmarksBridge.BookmarkNode node = (BookmarksBridge.BookmarkNode) N.nativeAddFolder(
                parentNode.nativeNode, (int) parentNode.getChildCount(), folder.getTitle());
        if (node == null) {
            return null;
        }
        BookmarkFolderEntry created = (BookmarkFolderEntry) BookmarkEntry.wrap(node);
        for (BookmarkItem child : folder.getChildren()) {
            addBookmark(child, created);
        }
        return created;
    }

    /** Adds the bookmark (or folder snapshot) at the end of the parent; a folder goes first. */
    public static BookmarkItem addBookmark(BookmarkItem bookmark, BookmarkFolder parent) {
        if (bookmark.isFolder()) {
            return addFolder(bookmark instanceof SimpleBookmarkFolder ? (SimpleBookmarkFolder) bookmark
                    : SimpleBookmarkFolder.fromFolder((BookmarkFolder) bookmark, bookmark.getTitle()), parent);
        }
        BookmarksBridge.BookmarkNode parentNode = nodeOf(parent);
        if (parentNode == null) {
            return null;
        }
        String url = (String) ((UrlProvider2) bookmark).getUrl().mUrl;
        BookmarksBridge.BookmarkNode node = (BookmarksBridge.BookmarkNode) N.nativeAddBookmark(
                parentNode.nativeNode, (int) parentNode.getChildCount(), bookmark.getTitle(), url);
        return node == null ? null : BookmarkEntry.wrap(node);
    }

    /** The folder's counterpart under the parent: found by id, or made again from the snapshot. */
    public static BookmarkItem resolveNode(SimpleBookmark bookmark, BookmarkFolder parent) {
        BookmarkItem found = ArrayUtils.findNodeById(bookmark.bookmarkId, parent, false);
        if (found != null) {
            return found;
        }
        return addBookmark(bookmark, parent);
    }

    private static native Object nativeAddFolder(long parentNode, int index, String title);

    private static native Object nativeAddBookmark(long parentNode, int index, String title, String url);

    private static native void nativeRemove(long node);

    private BookmarkFolderEntry folderOf(BookmarksBridge.BookmarkNode node) {
        return node == null ? null : BookmarkFolderEntry.forSpecialNode(node);
    }

    /** Told that the bookmark storage is ready (BookmarkSyncListener). */
    public interface ReadyListener {
        void onReady();
    }

    /** Without the bookmarks bridge, the storage is ready once the native favorites are. */
    public final class FavoritesObserver implements FavoritesBridge.Observer {
        @Override
        public void onReady2() {
            readyListener.onReady();
        }
    }

    /** Turns the native notifications into model events for the listeners. */
    private final class BridgeObserver implements BookmarksBridge.BookmarkObserver {
        @Override
        public void onNodeAdded(BookmarksBridge.BookmarkNode parent, long index) {
            BookmarkEntry item = BookmarkEntry.wrap(child(parent, (int) index));
            BookmarkFolderEntry folder = folderOf(parent);
            for (BookmarkModelListener listener : listeners) {
                listener.onItemUpdated(item, folder);
            }
        }

        @Override
        public void onNodeRemoved(BookmarksBridge.BookmarkNode parent, BookmarksBridge.BookmarkNode node) {
            BookmarkEntry item = BookmarkEntry.wrap(node);
            BookmarkFolderEntry folder = folderOf(parent);
            for (BookmarkModelListener listener : listeners) {
                listener.onItemRemoved(item, folder);
            }
        }

        @Override
        public void onModelLoaded() {
            loader.onLoaded();
        }

        @Override
        public void onNodeChanged(BookmarksBridge.BookmarkNode child) {
            BookmarkEntry item = BookmarkEntry.wrap(child);
            BookmarkFolderEntry folder = item.getParent();
            for (BookmarkModelListener listener : listeners) {
                listener.onItemRenamed(item, folder);
            }
        }

        @Override
        public void onNodeMoved(BookmarksBridge.BookmarkNode oldParent, long oldIndex,
                BookmarksBridge.BookmarkNode newParent, long newIndex) {
            BookmarkEntry item = BookmarkEntry.wrap(child(newParent, (int) newIndex));
            BookmarkFolderEntry from = folderOf(oldParent);
            BookmarkFolderEntry to = folderOf(newParent);
            for (BookmarkModelListener listener : listeners) {
                listener.onItemMoved(item, from, to);
            }
        }

        @Override
        public void onAllUserNodesRemoved() {
            for (BookmarkModelListener listener : listeners) {
                listener.onCleared();
            }
        }

        @Override
        public void onChildrenReordered(BookmarksBridge.BookmarkNode node) {
            BookmarkFolderEntry folder = folderOf(node);
            for (BookmarkModelListener listener : listeners) {
                listener.onItemAdded(null, folder);
            }
        }

        @Override
        public void onExtensiveChangesBeginning() {
        }

        @Override
        public void onExtensiveChangesEnded() {
        }
    }
}
