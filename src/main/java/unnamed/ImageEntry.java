/*
 * Immutable holder of a title, a URL and an optional bitmap, with a flag chosen by the
 * constructor.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageEntry {
    public final String title;
    public final String url;
    public final Bitmap icon;
    /**
     * Set only by which constructor is used, not by whether icon is null. The (title, url, icon)
     * form sets it false, while (title, url) stores a null icon yet sets it true.
     */
    public final boolean hasIcon;

    public ImageEntry(String title, String url, Bitmap icon) {
        this.title = title;
        this.url = url;
        this.icon = icon;
        this.hasIcon = false;
    }

    public ImageEntry(Bitmap icon, String title, String url) {
        this.title = title;
        this.url = url;
        this.icon = icon;
        this.hasIcon = true;
    }

    public ImageEntry(String title, String url) {
        this.title = title;
        this.url = url;
        this.icon = null;
        this.hasIcon = true;
    }
}
