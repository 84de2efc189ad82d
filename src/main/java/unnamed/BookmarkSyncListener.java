/*
 * Waits for sync to stop and then acts on the bookmark storage. When one native check passes, it
 * runs the bridge observer list's check against the storage's bridge observer, may call a further
 * native method, and fires the storage's ready listener if a second native check passes. Otherwise
 * it registers a new favorites observer. In both cases it then unregisters itself from the sync
 * state manager.
 */
package unnamed;

import org.chromium.base.ObserverList;

import J.N;

import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.android.bookmarks.BookmarksBridge;
import com.opera.android.favorites.FavoritesBridge;
import com.opera.android.sync.SyncStateManager;

public final class BookmarkSyncListener implements SyncStateManager.SyncListener {

    public final BookmarkStorage bookmarks;
    public final SyncStateManager sync;

    public BookmarkSyncListener(BookmarkStorage bookmarks, SyncStateManager sync) {
        this.bookmarks = bookmarks;
        this.sync = sync;
    }

    // SyncListener

    @Override
    public void onSyncStatusChanged(int status) {
    }

    @Override
    public void onSyncStop() {
        BookmarkStorage storage = bookmarks;
        ObserverList<FavoritesBridge.Observer> favoritesObservers = FavoritesBridge.observers;
        if (N.MyZx5kBs()) {
            ObserverList bridgeObservers = BookmarksBridge.observers;
            if (bridgeObservers.b(storage.bridgeObserver) && bridgeObservers.d == 1) {
                N.MeGodMMj();
            }
            if (N.MtcDgF48()) {
                storage.readyListener.onReady();
            }
        } else {
            FavoritesBridge.addObserver(storage.new FavoritesObserver());
        }
        // Removing itself here means a later stop does not repeat this work through this listener.
        sync.removeListener(this);
    }
}
