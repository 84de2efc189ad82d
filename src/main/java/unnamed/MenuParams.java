package unnamed;

import com.opera.api.Callback;

/**
 * What a page's context menu may offer and where the links it opens go. The flag bits: 1 open a
 * link or image in a new tab, 2 open a link in the browser, 4 search by image, 8 add a search
 * engine from a search field. The callback gets the navigation of each link the menu opens.
 */
public final class MenuParams {
    public final int flags;
    public final Callback<Object> openCallback;

    public MenuParams(int flags, Callback openCallback) {
        this.flags = flags;
        this.openCallback = openCallback;
    }
}
