package unnamed;

import android.net.Uri;

/**
 * A link to a custom web protocol ("web+name:" scheme, the form sites register handlers for),
 * which IntentRouter posts as a ProtocolRequestEvent instead of opening it as a page.
 */
public final class ProtocolRequest {
    public static final String SCHEME_PREFIX = "web+";

    public final Uri uri;
    public final String protocol;

    public ProtocolRequest(Uri uri, String protocol) {
        this.uri = uri;
        this.protocol = protocol;
    }

    /** The request the URI makes, or null when its scheme is no custom web protocol. */
    public static ProtocolRequest fromUri(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if (scheme == null) {
            return null;
        }
        scheme = scheme.toLowerCase(java.util.Locale.ROOT);
        if (!scheme.startsWith(SCHEME_PREFIX) || scheme.length() == SCHEME_PREFIX.length()) {
            return null;
        }
        return new ProtocolRequest(uri, scheme.substring(SCHEME_PREFIX.length()));
    }
}
