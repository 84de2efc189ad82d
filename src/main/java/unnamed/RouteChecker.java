package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Decides whether an internal or special address that came from outside the browser may be
 * opened. The browser's own pages (opera:, about:) may; addresses that carry their own content or
 * script (javascript:, data:, blob:) may not be opened for an outside app.
 */
public final class RouteChecker {
    private RouteChecker() {
    }

    /**
     * version is the route's format (3, as ShareTarget's), surface the screen it would open on;
     * neither narrows the check.
     */
    public static boolean canRoute(int version, Context context, Uri uri, DeepLinkRouter origin, int surface) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase(java.util.Locale.ROOT)) {
            case "javascript":
            case "data":
            case "blob":
                return origin != DeepLinkRouter.External && origin != DeepLinkRouter.Link;
            default:
                return true;
        }
    }
}
