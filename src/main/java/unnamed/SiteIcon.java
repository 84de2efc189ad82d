package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A suggested site's icon: the URL it loads from and, once loaded, the drawable (null until then).
 * Two icons of one URL are equal, so a batch of the same icons is recognised as already in flight.
 */
public final class SiteIcon {
    public final String url;
    public Drawable drawable;

    public SiteIcon(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SiteIcon && java.util.Objects.equals(url, ((SiteIcon) other).url);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hashCode(url);
    }
}
