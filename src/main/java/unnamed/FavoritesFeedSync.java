package unnamed;

import com.opera.android.favorites.FavoriteManager;
import com.opera.android.feed.FeedController2;

public final class FavoritesFeedSync implements FavoriteManager.Listener {
    public final FeedController2 feed;

    public FavoritesFeedSync(FeedController2 feed) {
        this.feed = feed;
    }

    @Override
    public final void onFavoritesChanged(boolean isVisibilityChanged, boolean isIconsChanged) {
        // Both flags are ignored. Any favorites change causes a full layout update.
        feed.updateLayout();
    }
}
