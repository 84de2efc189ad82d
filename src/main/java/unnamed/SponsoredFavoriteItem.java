package unnamed;

import com.opera.android.favorites.FavoriteSuggestion;

/**
 * A sponsored speed dial entry: the start page's favorites grid shows one per sponsored site in
 * SponsoredFavoritesUiController's list (name: the title, path: the site, values: the impression
 * tracking URL).
 */
public final class SponsoredFavoriteItem extends FavoriteSuggestion {
    public final CacheKey3 cacheKey;

    public SponsoredFavoriteItem(CacheKey3 cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public final String getTitle() {
        return cacheKey.name;
    }

    /** A sponsored entry keeps its given title. */
    @Override
    public final void setTitle(String title) {
    }

    @Override
    public final String getDescription() {
        return cacheKey.name;
    }

    @Override
    public final String getUrl() {
        return cacheKey.path;
    }

    @Override
    public final String getDisplayUrl() {
        return UrlUtils.getDisplayUrl(cacheKey.path);
    }

    @Override
    public final long getId() {
        return cacheKey.hashCode();
    }
}
