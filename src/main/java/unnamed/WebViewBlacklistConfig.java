package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The WebView builds that must not be used (remote config WEBVIEW_BLACKLIST): version name
 * prefixes of the WebView packages and of the Chrome packages, kept on disk and replaced when a
 * new list is pushed. Until a list arrives nothing is blacklisted. Content: a count (unsigned
 * short) and that many short strings for the WebView prefixes, then the same for Chrome.
 */
public final class WebViewBlacklistConfig extends ContentCache<WebViewPrefixes.Prefixes> {
    public static final ContentCache.HandlerFactory FACTORY = appContext -> new WebViewBlacklistConfig();

    public WebViewBlacklistConfig() {
        super(RemoteConfigType.WEBVIEW_BLACKLIST, 1, "webview_blacklist");
    }

    @Override
    public WebViewPrefixes.Prefixes createEmpty() {
        return new WebViewPrefixes.Prefixes(Collections.emptySet(), Collections.emptySet());
    }

    @Override
    public WebViewPrefixes.Prefixes readContent(ExtendedDataInputStream in) throws IOException {
        Set<String> webView = readPrefixes(in);
        Set<String> chrome = readPrefixes(in);
        return new WebViewPrefixes.Prefixes(webView, chrome);
    }

    @Override
    public WebViewPrefixes.Prefixes parseContent(byte[] bytes) throws IOException {
        return readContent(new ExtendedDataInputStream(new ByteArrayInputStream(bytes)));
    }

    private static Set<String> readPrefixes(ExtendedDataInputStream in) throws IOException {
        int count = in.readUnsignedShort();
        HashSet<String> prefixes = new HashSet<>(count);
        for (int i = 0; i < count; i++) {
            String prefix = in.readShortString();
            // An empty prefix would match every version, so it is not kept.
            if (prefix != null) {
                prefixes.add(prefix);
            }
        }
        return Collections.unmodifiableSet(prefixes);
    }
}
