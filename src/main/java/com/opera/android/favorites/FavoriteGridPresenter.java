package com.opera.android.favorites;

import com.opera.android.suggested_sites.SuggestedSitesManager;

/**
 * Shows the favorites grid and opens what is picked in it (SwitchingCallbackAdapter's
 * addSuggestedFavorite records the pick in its suggested sites manager first).
 */
public abstract class FavoriteGridPresenter {
    public final SuggestedSitesManager suggestedSitesManager;

    protected FavoriteGridPresenter(SuggestedSitesManager suggestedSitesManager) {
        this.suggestedSitesManager = suggestedSitesManager;
    }

    public abstract void openFavorite(FavoriteItem favorite, boolean newTab);
}
