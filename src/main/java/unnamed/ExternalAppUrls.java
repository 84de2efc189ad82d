package unnamed;

import android.net.Uri;

/**
 * URLs never offered to be opened in an external app for good: the app store's own pages, which
 * the store app handles anyway.
 */
public final class ExternalAppUrls {
    private ExternalAppUrls() {
    }

    public static boolean isExcluded(String url) {
        if (url == null) {
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("market".equalsIgnoreCase(scheme)) {
            return true;
        }
        String host = uri.getHost();
        return host != null && (host.equalsIgnoreCase("play.google.com") || host.equalsIgnoreCase("market.android.com"));
    }
}
