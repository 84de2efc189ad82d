/*
 * Adapts a FavoritesBridge.Favorite to the FavoriteItem interface. Every read and write is a
 * static call on N with the favorite's nativeHandle, so nothing is cached here. With a null
 * favorite, writes do nothing, text getters return an empty string, isEditable returns false and
 * the numeric getters return -1.
 */
package com.opera.android.favorites;

import J.N;

public class FavoriteBridgeItem extends FavoriteItem {
    public FavoritesBridge.Favorite favorite;

    public FavoriteBridgeItem(FavoritesBridge.Favorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public final void onUpdate() {
        if (favorite == null) return;
        N.MEvWMghu(favorite.nativeHandle);
    }

    @Override
    public final String getTitle() {
        return favorite != null ? N.MBjUu$zl(favorite.nativeHandle) : "";
    }

    @Override
    public final boolean isEditable() {
        return favorite != null && N.Mh$f0rEN(favorite.nativeHandle);
    }

    @Override
    public final void notifyChanged() {
        super.notifyChanged();
    }

    @Override
    public final void setTitle(String title) {
        if (favorite != null)
            N.MGNrMcnR(favorite.nativeHandle, title);
    }

    @Override
    public final String getUrl() {
        // A null favorite and an empty native URL both yield the empty string.
        if (favorite == null) return "";
        String url = N.MklSMFzA(favorite.nativeHandle);
        if (!url.isEmpty()) return url;
        return "";
    }

    @Override
    public final String getDescription() {
        return favorite != null ? N.M6rFvEWY(favorite.nativeHandle) : "";
    }

    @Override
    public final String getDisplayUrl() {
        return favorite != null ? N.MLPfGs3T(favorite.nativeHandle) : "";
    }

    @Override
    public final long getId() {
        // The id comes from getHandle, not from the nativeHandle field the other getters pass.
        // FavoriteIdFilter compares against this value.
        return favorite != null ? favorite.getHandle() : -1;
    }

    @Override
    public final int getThumbnailId() {
        return favorite != null ? N.MQH7pauY(favorite.nativeHandle) : -1;
    }

    @Override
    public final int getFolderId() {
        return favorite != null ? N.MvnhK0ra(favorite.nativeHandle) : -1;
    }

    @Override
    public final int getBadgeType() {
        return favorite != null ? N.M$lKvRpG(favorite.nativeHandle) : -1;
    }
}
