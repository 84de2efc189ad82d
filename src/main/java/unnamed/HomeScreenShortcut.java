package unnamed;

import android.graphics.Bitmap;

/** A home screen shortcut to be added for a page: its title, address and icon (null for none). */
public final class HomeScreenShortcut {
    public final String title;
    public final String url;
    public final Bitmap icon;

    public HomeScreenShortcut(String title, String url, Bitmap icon) {
        this.title = title;
        this.url = url;
        this.icon = icon;
    }
}
