package unnamed;

import com.opera.android.favorites.FavoriteSuggestion;

/** A suggested site shown in the speed dial grid; adding it makes it one of the user's favorites. */
public final class SuggestedFavorite extends FavoriteSuggestion {
    public final FavoriteRecord site;

    public SuggestedFavorite(FavoriteRecord site) {
        this.site = site;
    }

    @Override
    public final String getTitle() {
        return site.displayTitle != null ? site.displayTitle : site.title;
    }

    /** A suggestion keeps the title its site gives. */
    @Override
    public final void setTitle(String title) {
    }

    @Override
    public final String getDescription() {
        return site.description;
    }

    @Override
    public final String getUrl() {
        return site.url;
    }

    @Override
    public final String getDisplayUrl() {
        return site.displayUrl != null ? site.displayUrl : UrlUtils.getDisplayUrl(site.url);
    }

    @Override
    public final long getId() {
        return site.id;
    }
}
