package com.opera.android.favorites;

import J.N;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.EventBus;
import unnamed.FavoriteRemovedEvent;
import unnamed.FavoritesUsageTracker;

/**
 * The favorites of the native favorites model, as a tree of Java items under root. The store
 * hears the native model through its bridge listener and keeps the tree in step: items added,
 * moved, changed and removed there are added, moved, changed and removed here, and the store's
 * listeners hear that the favorites changed. Changes made here go to the native model.
 */
public class FavoritesManager extends FavoritesStore {
    public RootFavoriteFolder root;
    public BridgeListener bridgeListener;
    public FavoritesUsageTracker usageTracker;
    public boolean loaded;
    public boolean ready;
    private final ArrayList<Runnable> whenReady = new ArrayList<>();

    /** Keeps the Java tree in step with the native model. */
    public final class BridgeListener implements FavoritesBridge.FavoritesListener {
        /** The native model has loaded: the tree is built from the native root. */
        public void onLoaded() {
            FavoritesBridge.Folder nativeRoot = (FavoritesBridge.Folder) N.MvOn9nLK();
            root = nativeRoot != null ? new RootFavoriteFolder(nativeRoot) : null;
            if (root != null) {
                loadFolder(root);
            }
            loaded = true;
            notifyListeners(true, true);
        }

        /** The native model is ready for changes. */
        public void onReady() {
            ready = true;
            ArrayList<Runnable> waiting = new ArrayList<>(whenReady);
            whenReady.clear();
            for (Runnable runnable : waiting) {
                runnable.run();
            }
            notifyListeners(false, false);
        }

        @Override
        public void onLoaded2() {
            onLoaded();
        }

        @Override
        public void onReady2() {
            onReady();
        }

        @Override
        public void onAdded2(long handle, long parent, int index) {
            FavoriteFolder folder = findFolder(parent);
            if (folder == null || folder.getChildById(handle) != null) {
                return;
            }
            FavoritesBridge.Favorite favorite = (FavoritesBridge.Favorite) N.nativeGetChild(folder(folder), index);
            if (favorite == null) {
                return;
            }
            FavoriteItem item = wrap(favorite);
            folder.addChild(Math.min(index, folder.getChildCount()), item);
            notifyListeners(true, false);
        }

        @Override
        public void onChanged2(long handle, long date, long wallpaperSet) {
            FavoriteItem item = findItem(handle);
            if (item == null) {
                return;
            }
            if (item instanceof BridgeFolder && date > 0) {
                ((BridgeFolder) item).dateAdded = new Date(date);
            }
            item.notifyChanged();
            notifyListeners(false, true);
        }

        @Override
        public void onMoved2(long handle, long oldParent, long newParent, int index) {
            FavoriteItem item = findItem(handle);
            FavoriteFolder to = findFolder(newParent);
            if (item == null || to == null) {
                return;
            }
            if (item.parent == to) {
                // A move within the folder reaches its listeners as one (the grid moves the tile).
                to.moveChild(Math.min(index, to.getChildCount() - 1), item);
                notifyListeners(true, false);
                return;
            }
            if (item.parent != null) {
                item.parent.removeChild(item);
            }
            to.addChild(Math.min(index, to.getChildCount()), item);
            notifyListeners(true, false);
        }

        @Override
        public void onRemoved2(long handle, long parent) {
            FavoriteItem item = findItem(handle);
            if (item == null || item.parent == null) {
                return;
            }
            item.parent.removeChild(item);
            notifyListeners(true, false);
            // An open folder screen closes when its folder is the one removed.
            EventBus.post(new FavoriteRemovedEvent(item));
        }
    }

    /** Runs the runnable now when the native model is ready, else once it is. */
    @Override
    public void runWhenReady(Runnable runnable) {
        if (ready) {
            runnable.run();
        } else {
            whenReady.add(runnable);
        }
    }

    private static long folder(FavoriteFolder folder) {
        return ((BridgeFolder) folder).folder.nativeHandle;
    }

    private static FavoriteItem wrap(FavoritesBridge.Favorite favorite) {
        return favorite instanceof FavoritesBridge.Folder
                ? new BridgeFolder((FavoritesBridge.Folder) favorite) : new FavoriteBridgeItem(favorite);
    }

    private FavoriteItem findItem(long id) {
        if (root == null) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        return findFirstMatch(item -> item.getId() == id, root);
    }

    private FavoriteFolder findFolder(long id) {
        FavoriteItem item = findItem(id);
        return item instanceof FavoriteFolder ? (FavoriteFolder) item : null;
    }

    private void notifyListeners(boolean visibilityChanged, boolean iconsChanged) {
        for (Listener listener : listeners) {
            listener.onFavoritesChanged(visibilityChanged, iconsChanged);
        }
    }

    /** Adds the ids of the folder's items, at any depth, to the list; folders come before their items. */
    public static void collectIds(List<Long> ids, FavoriteFolder folder) {
        if (folder == null) {
            return;
        }
        for (FavoriteItem item : folder) {
            ids.add(item.getId());
            if (item.isFolder()) {
                collectIds(ids, (FavoriteFolder) item);
            }
        }
    }

    /** Fills the folder with Java items for its native children, folders filled in turn. */
    @Override
    public void loadFolder(FavoriteFolder folderInto) {
        long handle = folder(folderInto);
        int count = N.nativeGetChildCount(handle);
        for (int i = 0; i < count; i++) {
            FavoritesBridge.Favorite favorite = (FavoritesBridge.Favorite) N.nativeGetChild(handle, i);
            if (favorite == null) {
                continue;
            }
            FavoriteItem item = wrap(favorite);
            folderInto.insertChild(-1, item);
            if (item instanceof BridgeFolder) {
                loadFolder((FavoriteFolder) item);
            }
        }
    }

    @Override
    public long addFavorite(String title, String url) {
        if (root == null) {
            return -1;
        }
        return N.nativeAddFavorite(folder(root), root.getChildCount(), title, url);
    }

    /**
     * Copies a folder's favorites, those of its sub-folders included, to the end of the speed
     * dial (a synced device's speed dials imported here).
     */
    @Override
    public void importFolder(FavoriteFolder source) {
        for (int i = 0; i < source.getChildCount(); i++) {
            FavoriteItem item = source.getChild(i);
            if (item.isFolder()) {
                importFolder((FavoriteFolder) item);
            } else {
                addFavorite(item.getTitle(), item.getUrl());
            }
        }
    }

    @Override
    public void removeFavorite(FavoriteItem item) {
        long handle = nativeHandle(item);
        if (handle != 0) {
            N.nativeRemoveFavorite(handle);
        }
    }

    @Override
    public void moveFavorite(FavoriteItem item, FavoriteFolder targetFolder, int targetPosition) {
        long handle = nativeHandle(item);
        if (handle != 0 && targetFolder instanceof BridgeFolder) {
            N.Mv32kuYR(folder(targetFolder), targetPosition, handle);
        }
    }

    @Override
    public void updateFavorite(FavoriteItem item) {
        item.onUpdate();
    }

    private static long nativeHandle(FavoriteItem item) {
        if (item instanceof FavoriteBridgeItem && ((FavoriteBridgeItem) item).favorite != null) {
            return ((FavoriteBridgeItem) item).favorite.nativeHandle;
        }
        if (item instanceof BridgeFolder && ((BridgeFolder) item).folder != null) {
            return ((BridgeFolder) item).folder.nativeHandle;
        }
        return 0;
    }

    private static native int nativeGetChildCount(long folder);

    private static native FavoritesBridge.Favorite nativeGetChild(long folder, int index);

    private static native long nativeAddFavorite(long folder, int index, String title, String url);

    private static native void nativeRemove(long favorite);

    /** The folder of this device's own speed dials among root's children (the others are synced devices'); null while not known. */
    public FavoriteFolder localDeviceFolder;

    /** Active once the native model has loaded and is ready for changes. */
    @Override
    public boolean isActive() {
        return loaded && ready;
    }
}
