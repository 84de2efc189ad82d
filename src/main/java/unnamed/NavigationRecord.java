package unnamed;

import android.net.Uri;

/** A navigation away from a page: the page's origin, where it goes, and anything else known. */
public final class NavigationRecord {
    /** The scheme, host and port of a page. */
    public static final class Origin {
        public final String scheme;
        public final String host;
        public final int port;

        public Origin(String scheme, String host, int port) {
            this.scheme = scheme;
            this.host = host;
            this.port = port;
        }

        /** The origin of url, or null when it has no scheme or host. */
        public static Origin fromUrl(String url) {
            if (url == null) {
                return null;
            }
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme == null || host == null || host.isEmpty()) {
                return null;
            }
            return new Origin(scheme, host, uri.getPort());
        }

        @Override
        public String toString() {
            return scheme + "://" + host + (port != -1 ? ":" + port : "");
        }
    }

    /** The URL navigated to and the app that handles it (null when not known). */
    public static final class Target {
        public final String url;
        public final String packageName;

        public Target(String url, String packageName) {
            this.url = url;
            this.packageName = packageName;
        }
    }

    public final Origin origin;
    public final Target target;
    /** Anything else known about the navigation; null when nothing is. */
    public final Object details;

    public NavigationRecord(Origin origin, Target target, Object details) {
        this.origin = origin;
        this.target = target;
        this.details = details;
    }
}
