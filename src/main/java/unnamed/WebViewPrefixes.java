package unnamed;

import java.util.Set;

/** Version prefixes that mark WebView and Chrome builds (WebViewChecker.matchesWebViewPackage). */
public final class WebViewPrefixes {
    private WebViewPrefixes() {
    }

    /** The version name prefixes of the WebView packages and of the Chrome packages. */
    public static final class Prefixes {
        public final Set<String> webViewPrefixes;
        public final Set<String> chromePrefixes;

        public Prefixes(Set<String> webViewPrefixes, Set<String> chromePrefixes) {
            this.webViewPrefixes = webViewPrefixes;
            this.chromePrefixes = chromePrefixes;
        }
    }
}
