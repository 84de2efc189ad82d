package com.opera.android.suggested_sites;

/**
 * Feeds a suggested-sites list into its provider (CallbackDispatcher kind 24 hands it each new
 * list; ForwardingCallback kind 15 hears the list once its icons are fetched).
 */
public final class SuggestedSitesAdapter {
    public final SuggestedSitesProvider provider;

    public SuggestedSitesAdapter(SuggestedSitesProvider provider) {
        this.provider = provider;
    }
}
