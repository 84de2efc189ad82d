package com.opera.android.favorites;

public abstract class FavoriteItem {
    public final org.chromium.base.b<FavoriteListener> listeners = new org.chromium.base.b<>();
    /**
     * FavoriteFolder.insertChild sets this, and removeChild clears it to null.
     */
    public FavoriteFolder parent;

    /**
     * This is the index within the parent's children. It is -1 while the item is not in a folder,
     * because removeChild resets it.
     */
    public int position = -1;

    public void onUpdate() { }

    public int getThumbnailId() { return -1; }

    public int getFolderId() { return -1; }

    /** The address of the item's icon; null when it has none of its own. */
    public String getIconUrl() { return null; }

    /** The file the item's icon is stored in (a home-screen shortcut's icon); null when it has none. */
    public String getIconPath() { return null; }

    public abstract String getTitle();

    public abstract void setTitle(String title);

    public int getBadgeType() { return -1; }

    public String getDisplayTitle() { return getTitle(); }

    public abstract String getDescription();

    public abstract String getUrl();

    public abstract String getDisplayUrl();

    public abstract long getId();

    public boolean isEditable() { return false; }

    public boolean isFolder() { return false; }

    /** Whether the speed dial came pushed from the server; the app's own items never did. */
    public boolean isPushed() { return false; }

    public final void addListener(FavoriteListener listener) {
        listeners.b(listener);
    }

    public final void removeListener(FavoriteListener listener) {
        listeners.c(listener);
    }

    /**
     * The item argument is the event's source and may differ from this; a folder passes itself to
     * its parent's listeners.
     */
    public final void dispatchEvent(FavoriteItem item, FavoriteEvent event) {
        for (FavoriteListener listener : listeners) {
            listener.onFavoriteEvent(item, event);
        }
    }

    /**
     * Unlike dispatchEvent, this always reports this item itself through onFavoriteRemoved, with no
     * event kind.
     */
    public void notifyChanged() {
        for (FavoriteItem.FavoriteListener listener : listeners) {
            listener.onFavoriteRemoved(this);
        }
    }

    public void onTitleChanged() {
        dispatchEvent(this, FavoriteEvent.TITLE_CHANGED);
    }

    public enum FavoriteEvent {
        FAVORITE_ADDED,
        FAVORITE_REMOVED,
        FAVORITE_MOVED,
        TITLE_CHANGED,
        URL_CHANGED,
        ICON_CHANGED,
        THUMBNAIL_CHANGED
    }

    public interface FavoriteListener {
        void onFavoriteRemoved(FavoriteItem item);

        void onFavoriteEvent(FavoriteItem item, FavoriteEvent event);
    }
}
