/*
 * Filter that matches a favorite whose getId equals the stored id exactly.
 */
package com.opera.android.favorites;

public final class FavoriteIdFilter implements FavoritesStore.FavoriteFilter {
    public final long favoriteId;

    public FavoriteIdFilter(long favoriteId) {
        this.favoriteId = favoriteId;
    }

    @Override
    public final boolean matches(FavoriteItem item) {
        return item.getId() == favoriteId;
    }
}
