package com.opera.android.suggested_sites;

/** How suggested sites are shown: their icons are fetched square, iconSize pixels a side. */
public final class SuggestedSitesConfig {
    public final int iconSize;

    public SuggestedSitesConfig(int iconSize) {
        this.iconSize = iconSize;
    }
}
