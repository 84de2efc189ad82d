package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.opera.android.BrowserActivity;

/**
 * Routes a URI that came from outside the browser. Mode 2 only checks it (RouteChecker.canRoute);
 * mode 1 opens it in the browser, in a new task, when the check lets it.
 */
public final class UriRouter {
    public static final int MODE_OPEN = 1;
    public static final int MODE_CHECK = 2;

    private UriRouter() {
    }

    /** Answers whether the URI may be routed; in mode 1 it is then opened. */
    public static boolean route(int version, Context context, Uri uri, DeepLinkRouter origin, int mode) {
        if (!RouteChecker.canRoute(version, context, uri, origin, MODE_CHECK)) {
            return false;
        }
        if (mode == MODE_OPEN) {
            Intent open = new Intent(Intent.ACTION_VIEW, uri, context, BrowserActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(open);
        }
        return true;
    }
}
