package unnamed;

import android.net.Uri;

/** Matches a page's origin against a domain. */
public final class UrlMatcher {
    private UrlMatcher() {
    }

    /** Whether the origin's host is the domain or one of its subdomains (case ignored). */
    public static boolean matches(String origin, String domain) {
        String host = Uri.parse(origin).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(java.util.Locale.US);
        String wanted = domain.toLowerCase(java.util.Locale.US);
        return host.equals(wanted) || host.endsWith("." + wanted);
    }
}
