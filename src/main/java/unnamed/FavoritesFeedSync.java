/*
 * Re-lays out the feed on every favorites change, whatever the two flags say changed.
 */
package unnamed;

import com.opera.android.favorites.FavoritesStore;
import com.opera.android.feed.FeedController2;

public final class FavoritesFeedSync implements FavoritesStore.Listener {
    public final FeedController2 feed;

    public FavoritesFeedSync(FeedController2 feed) {
        this.feed = feed;
    }

    @Override
    public final void onFavoritesChanged(boolean isVisibilityChanged, boolean isIconsChanged) {
        feed.updateLayout();
    }
}
