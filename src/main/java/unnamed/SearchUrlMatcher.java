/*
 * Holds search URL patterns for several engines. isSearchUrl normalizes a URL and tests it against
 * the Google pattern.
 */
package unnamed;

import java.util.regex.Pattern;

public final class SearchUrlMatcher {
    /**
     * For example, google.co.uk/search?q=cats matches: ".co" and ".uk" are the one or two 2–3
     * letter suffixes, and q= follows "?".
     */
    public static final Pattern GOOGLE_SEARCH_PATTERN = Pattern.compile("((?i)google(\\.([a-z]{2,3})){1,2})/.*[?&#]q=.+");
    public static final Pattern YANDEX_SEARCH_PATTERN = Pattern.compile("((?i)yandex(\\.([a-z]{2,3})){1,2})/.*[?&]text=.+");
    public static final Pattern YAHOO_SEARCH_PATTERN = Pattern.compile("((?i)([a-z0-9]+\\.)*yahoo(\\.([a-z]{2,3})){1,2})/.*[?&](q=|p=).+");
    public static final Pattern DUCKDUCKGO_SEARCH_PATTERN = Pattern.compile("((?i)https?://duckduckgo\\.com)/\\?(q|.*[&]q)=.+");

    public static boolean isSearchUrl(String uri) {
        // matches() needs the whole string to fit, and the pattern begins at "google", so the
        // normalized URL must start there, in any case.
        return GOOGLE_SEARCH_PATTERN.matcher(StringUtils.normalizeUrl(uri)).matches();
    }
}
