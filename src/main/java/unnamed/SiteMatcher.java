package unnamed;

import android.text.TextUtils;

/**
 * Whether a suggested site repeats one already used (CallbackDispatcher2 kind 20): by its url, or,
 * with byDomain, by its domain (host without "www." or "m.").
 */
public final class SiteMatcher {
    private SiteMatcher() {
    }

    public static boolean matches(String url, String other, boolean ignoreScheme, boolean byDomain) {
        if (url == null || other == null) {
            return false;
        }
        if (byDomain) {
            String domain = UrlUtils.getDomain(url);
            return !TextUtils.isEmpty(domain) && domain.equals(UrlUtils.getDomain(other));
        }
        return UrlUtils.urlsMatch(url, other, ignoreScheme, true);
    }
}
