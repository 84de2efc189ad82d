package unnamed;

import com.opera.android.siteicons.URLColorTable;

/** The stand-in icon of a site with no favicon: the colour the site's URL is drawn in. */
public final class FallbackIcon {
    public final int color;

    public FallbackIcon(String url) {
        this.color = URLColorTable.lookupColor(url);
    }
}
