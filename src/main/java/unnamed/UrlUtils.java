package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.Referrer;

import org.chromium.url.GURL;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.Locale;

/** URL tests, parsing and display forms, and the load parameters of a URL. */
public final class UrlUtils {
    /** The schemes the browser loads itself. */
    public static final String[] SCHEMES = {"http", "https", "ftp", "file", "content", "data", "about", "javascript", "blob", "opera", "operaui", "opera-internal"};
    public static final String[] schemes = SCHEMES;
    public static final String[] KNOWN_SCHEMES = SCHEMES;
    public static final String[] VALUES = SCHEMES;
    /** Host prefixes that do not tell sites apart. */
    public static final String[] STRIPPABLE_PREFIXES = {"www.", "m."};
    public static final String[] PREFIXES = STRIPPABLE_PREFIXES;

    /** Page transition of a link, of a typed URL, and the flags of the address bar and of outside apps. */
    private static final int TRANSITION_LINK = 0;
    private static final int TRANSITION_TYPED = 1;
    private static final int TRANSITION_FROM_ADDRESS_BAR = 0x2000000;
    private static final int TRANSITION_FROM_API = 0x8000000;

    private UrlUtils() {
    }

    // Schemes.

    /** The lower-case scheme of url, or null when it has none. */
    public static String getScheme(String url) {
        if (url == null) return null;
        int colon = url.indexOf(':');
        if (colon <= 0 || !url.substring(0, colon).matches("[A-Za-z][A-Za-z0-9+.-]*")) return null;
        return url.substring(0, colon).toLowerCase(Locale.US);
    }

    private static boolean hasScheme(String url, String... wanted) {
        String scheme = getScheme(url);
        return scheme != null && Arrays.asList(wanted).contains(scheme);
    }

    /** The index just past "scheme://" (or "scheme:"), 0 when url has no scheme. */
    public static int schemeEndIndex(String url) {
        String scheme = getScheme(url);
        if (scheme == null) return 0;
        int end = scheme.length() + 1;
        return url.startsWith("//", end) ? end + 2 : end;
    }

    public static String stripScheme(String url) {
        return url == null ? null : url.substring(schemeEndIndex(url));
    }

    public static boolean isInternalUrl(String url) {
        return hasScheme(url, "opera", "operaui", "opera-internal", "chrome");
    }

    public static boolean isOperaPage(String url) {
        return isInternalUrl(url);
    }

    public static boolean isAboutUrl(String url) {
        return hasScheme(url, "about");
    }

    public static boolean isDataUrl(String url) {
        return hasScheme(url, "data");
    }

    /** Internal, about:, javascript:, data: and blob: URLs, and the app's own deep links (ofa:, which no page shows). */
    public static boolean isSpecialScheme(String url) {
        return isInternalUrl(url) || hasScheme(url, "about", "javascript", "data", "blob", "ofa");
    }

    public static boolean isSpecialPage(String url) {
        return isSpecialScheme(url);
    }

    public static boolean isSpecialUrl(String url) {
        return isSpecialUrl(url, true);
    }

    /** Special-scheme URLs (isSpecialScheme); file and content URLs too when withLocal. */
    public static boolean isSpecialUrl(String url, boolean withLocal) {
        return isSpecialScheme(url) || withLocal && isLocalUrl(url);
    }

    public static boolean isLocalUrl(String url) {
        return isLocalUrl(url, true);
    }

    /** file: and content: URLs; android.resource ones too when withResources. */
    public static boolean isLocalUrl(String url, boolean withResources) {
        return hasScheme(url, "file", "content") || withResources && hasScheme(url, "android.resource");
    }

    public static boolean isLocalUri(Uri uri) {
        return isLocalUrl(uri.toString());
    }

    public static boolean isHttpUrl(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public static boolean isWebUri(Uri uri) {
        return isHttpUrl(uri);
    }

    public static boolean isWebUrl(Uri uri) {
        return isHttpUrl(uri);
    }

    public static boolean isNetworkUri(Uri uri) {
        return isHttpUrl(uri) || uri != null && "ftp".equalsIgnoreCase(uri.getScheme());
    }

    /** A referrer whose URL may be handed on without its private parts. */
    public static boolean isSanitizable(String url) {
        return hasScheme(url, "http", "https");
    }

    public static boolean isDownloadable(String url) {
        return hasScheme(url, "http", "https", "ftp", "data", "blob");
    }

    /** A scheme the browser loads itself; with requireScheme false, scheme-less text counts too. */
    public static boolean isSupported(String url, boolean requireScheme) {
        String scheme = getScheme(url);
        return scheme == null ? !requireScheme && !TextUtils.isEmpty(url) : Arrays.asList(SCHEMES).contains(scheme);
    }

    /** A web page that a site category can be looked up for; with webOnly, http and https only. */
    public static boolean isCategorizable(String url, boolean webOnly) {
        if (TextUtils.isEmpty(url) || isSpecialUrl(url)) return false;
        return !webOnly || hasScheme(url, "http", "https");
    }

    // Empty and blank.

    public static boolean isNullOrEmpty(String url) {
        return TextUtils.isEmpty(url);
    }

    public static boolean isBlank(String url) {
        return TextUtils.isEmpty(url) || url.trim().isEmpty() || "about:blank".equalsIgnoreCase(url.trim());
    }

    public static boolean isBlankUrl(String url) {
        return isBlank(url);
    }

    public static boolean isEmptyUrl(String url) {
        return isBlank(url);
    }

    // Validity and parsing.

    /** Text with a scheme, or a host with a dot, and no spaces. */
    public static boolean looksLikeUrl(String text) {
        if (TextUtils.isEmpty(text)) return false;
        String s = text.trim();
        if (s.isEmpty() || s.indexOf(' ') >= 0) return false;
        if (getScheme(s) != null && s.indexOf(':') < s.length() - 1) return true;
        String host = getHost("http://" + s);
        return host.indexOf('.') > 0 && !host.endsWith(".");
    }

    public static boolean isUrl(String text) {
        return isUrl(text, true);
    }

    /** A URL with a scheme, or with requireScheme false also scheme-less text that looks like one. */
    public static boolean isUrl(String text, boolean requireScheme) {
        if (TextUtils.isEmpty(text)) return false;
        if (getScheme(text) != null) return new GURL(text).b;
        return !requireScheme && looksLikeUrl(text);
    }

    public static boolean isValid(String url) {
        return isValid(url, false);
    }

    /** A URL the engine accepts; with noSpaces, one without any whitespace. */
    public static boolean isValid(String url, boolean noSpaces) {
        if (TextUtils.isEmpty(url)) return false;
        if (noSpaces) {
            for (int i = 0; i < url.length(); i++) {
                if (Character.isWhitespace(url.charAt(i))) return false;
            }
        }
        return new GURL(url).b;
    }

    public static GURL parse(String url) {
        return new GURL(url);
    }

    public static Uri parseUri(String url) {
        return Uri.parse(url);
    }

    public static URI toUri(String url) {
        try {
            return new URI(url);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public static URL parseUrl(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public static URL parseOrNull(String url) {
        return parseUrl(url);
    }

    /** Typed text made a URL: an "http://" scheme added when it has none, then canonicalized; null when not valid. An empty url stays empty, as the engine's empty URL (the bookmark list's placeholder row has one). */
    public static String normalize(String url) {
        if (url == null) return null;
        String s = url.trim();
        if (s.isEmpty()) return s;
        GURL gurl = new GURL(getScheme(s) == null ? "http://" + s : s);
        return gurl.b ? gurl.f() : null;
    }

    /** The fixed-up URL; a host without a dot gets the desired top-level domain, when one is given. */
    public static GURL normalize(String url, String desiredTld) {
        String s = url == null ? "" : url.trim();
        if (getScheme(s) == null || s.matches("[^:/?#]+:[0-9]+([/?#].*)?")) {
            int end = 0;
            while (end < s.length() && "/?#:".indexOf(s.charAt(end)) < 0) end++;
            if (!TextUtils.isEmpty(desiredTld) && end > 0 && s.substring(0, end).indexOf('.') < 0) {
                s = s.substring(0, end) + "." + desiredTld + s.substring(end);
            }
            s = "http://" + s;
        }
        return new GURL(s);
    }

    /** url with lower-case scheme and host, or null when it is no valid URL. */
    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url) || url.trim().indexOf(' ') >= 0) return null;
        return normalize(url);
    }

    // Hosts and display forms.

    /** The lower-case host of url, "" when it has none. */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host.toLowerCase(Locale.US);
    }

    public static String extractHost(String url) {
        return getHost(url);
    }

    /** The host without a "www." or "m." prefix. */
    public static String getDomain(String url) {
        String host = getHost(url);
        for (String prefix : STRIPPABLE_PREFIXES) {
            if (host.startsWith(prefix) && host.indexOf('.', prefix.length()) > 0) {
                return host.substring(prefix.length());
            }
        }
        return host;
    }

    /** An http or https url as shown to the user: no scheme and no "www.". Other urls stay. */
    public static String toDisplayUrl(String url) {
        if (url == null) return "";
        if (!hasScheme(url, "http", "https")) return url;
        String rest = stripScheme(url);
        return rest.regionMatches(true, 0, "www.", 0, 4) ? rest.substring(4) : rest;
    }

    public static String prettyUrl(String url) {
        return toDisplayUrl(url);
    }

    public static String getDisplayUrl(String url) {
        return toDisplayUrl(url);
    }

    public static String formatDisplayUrl(String url) {
        return toDisplayUrl(url);
    }

    public static String formatForDisplay(String url) {
        return toDisplayUrl(url);
    }

    /** The display form without a trailing slash. */
    public static String shorten(String url) {
        String s = toDisplayUrl(url);
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    // Comparing.

    /** Whether two urls name the same page; ignoreScheme lets http and https match, ignoreFragment the part after '#'. */
    public static boolean urlsMatch(String a, String b, boolean ignoreScheme, boolean ignoreFragment) {
        if (a == null || b == null) return false;
        String x = normalize(a);
        String y = normalize(b);
        if (x == null || y == null) return a.equals(b);
        if (ignoreFragment) {
            x = stripFragment(x);
            y = stripFragment(y);
        }
        if (ignoreScheme && hasScheme(x, "http", "https") && hasScheme(y, "http", "https")) {
            x = stripScheme(x);
            y = stripScheme(y);
        }
        return x.equals(y);
    }

    public static boolean isSameUrl(String a, String b, boolean ignoreScheme, boolean ignoreFragment) {
        return urlsMatch(a, b, ignoreScheme, ignoreFragment);
    }

    private static String stripFragment(String url) {
        int hash = url.indexOf('#');
        return hash < 0 ? url : url.substring(0, hash);
    }

    /** Whether a title starts with the query; a url title (isUrl) also matches past its scheme and "www.". */
    public static boolean matches(String query, String title, boolean ignoreCase, boolean isUrl) {
        if (query == null || title == null) return false;
        String q = ignoreCase ? query.toLowerCase(Locale.US) : query;
        String t = ignoreCase ? title.toLowerCase(Locale.US) : title;
        if (t.startsWith(q)) return true;
        return isUrl && (stripScheme(t).startsWith(q) || toDisplayUrl(t).startsWith(q));
    }

    // Building.

    public static String join(String base, String path) {
        if (base == null) return path;
        boolean slashEnd = base.endsWith("/");
        boolean slashStart = path.startsWith("/");
        if (slashEnd && slashStart) return base + path.substring(1);
        return slashEnd || slashStart ? base + path : base + "/" + path;
    }

    /** The URL of one of the browser's own pages. */
    public static String buildUiUrl(String page) {
        return "operaui://" + page;
    }

    public static String forPage(String page) {
        return buildUiUrl(page);
    }

    /** uri with the parameter set to value, in place of any it had. */
    public static Uri setQueryParameter(Uri uri, String name, String value) {
        Uri.Builder builder = uri.buildUpon().clearQuery();
        boolean set = false;
        for (String key : uri.getQueryParameterNames()) {
            if (key.equals(name)) {
                if (!set) builder.appendQueryParameter(name, value);
                set = true;
            } else {
                for (String v : uri.getQueryParameters(key)) builder.appendQueryParameter(key, v);
            }
        }
        if (!set) builder.appendQueryParameter(name, value);
        return builder.build();
    }

    public static Uri replaceQueryParameter(Uri uri, String name, String value) {
        return setQueryParameter(uri, name, value);
    }

    public static Uri addUtmParams(Uri uri, String name, String value) {
        return setQueryParameter(uri, name, value);
    }

    public static BrowserNavigator.NavigationRequest createNavigation(String url, Referrer referrer, DeepLinkRouter origin) {
        BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(url, origin, false);
        request.referrer = referrer;
        return request;
    }

    /** The load parameters of url, or null when it is not valid. */
    public static RetryableError createLoadParams(String url, Referrer referrer, DeepLinkRouter origin) {
        boolean typed = origin == DeepLinkRouter.Typed;
        return loadParams(url, referrer, typed, origin == DeepLinkRouter.External);
    }

    public static RetryableError buildRequest(String url, Referrer referrer, DeepLinkRouter origin) {
        return createLoadParams(url, referrer, origin);
    }

    private static RetryableError loadParams(String url, Referrer referrer, boolean typed, boolean external) {
        if (TextUtils.isEmpty(url) || !isValid(url)) return null;
        int transition = typed ? TRANSITION_TYPED | TRANSITION_FROM_ADDRESS_BAR : TRANSITION_LINK;
        RetryableError params = new RetryableError(url, external ? transition | TRANSITION_FROM_API : transition);
        if (referrer != null) {
            params.statusItem = new FixedStatusItem(referrer.referrerUrl, referrer.policy.ordinal());
        }
        return params;
    }
}
