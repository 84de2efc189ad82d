package unnamed;

/**
 * What the omnibox shows for the suggestion its sidebar panel points at: the site's URL and title
 * with the icon size to load its icon in, or, without them, a fallback drawable resource.
 */
public final class PanelController {
    public final String url;
    public final String title;
    public final int iconRes;
    public final int fallbackRes;

    public PanelController(int fallbackRes) {
        this.url = null;
        this.title = null;
        this.iconRes = 0;
        this.fallbackRes = fallbackRes;
    }

    public PanelController(String url, String title, int iconRes) {
        this.url = url;
        this.title = title;
        this.iconRes = iconRes;
        this.fallbackRes = 0;
    }
}
