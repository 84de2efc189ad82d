package unnamed;

import android.net.Uri;

import java.util.function.Function;

/**
 * A URL function picked by kind. The one kind made, 11 (BrowserUtils' sanitizer), gives the URL's
 * site: its scheme, host and port, without user info, path, query and fragment (the key the
 * open-in-app counts and the site pages share); other text as given.
 */
public final class UrlTransform implements Function<Object, Object> {
    public final int kind;

    public UrlTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object url) {
        Uri uri = url == null ? null : Uri.parse((String) url);
        if (uri == null || uri.getScheme() == null || uri.getHost() == null) {
            return url;
        }
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() >= 0 ? ":" + uri.getPort() : "");
    }
}
