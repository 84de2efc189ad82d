package unnamed;

import android.content.Context;
import android.net.Uri;

import com.opera.android.IntentRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Decides whether an internal or special address that came from outside the browser may be
 * opened, and carries out the app's own deep links (ofa:). The browser's own pages (opera:, about:)
 * may be opened; addresses that carry their own content or script (javascript:, data:, blob:) may
 * not be opened for an outside app. An ofa: link is parsed (OfaDeepLink) and handed to the handler
 * registered for its path below: mode 2 only checks it, mode 1 carries it out. A link that does not
 * parse, has no handler or that its handler refuses is not routed.
 */
public final class RouteChecker {
    /** The deep link handlers by the path of their links; the one place they are registered. */
    public static final Map<String, DeepLinkHandler> HANDLERS = new HashMap<>();

    static {
        // The paths the app's own links name (ShakeWinPushHandler, PushNotificationHandler's default).
        HANDLERS.put("ui/shake_and_win", new ShakeWinDeepLinkHandler());
        HANDLERS.put("ui/default_browser_view", (origin, context, source, params, action) -> {
            // The default-browser prompt, over the browser the link was opened in.
            if (action == DeepLinkHandler.DeeplinkAction.EXECUTE) {
                new IntentRouter.DefaultBrowserSettingsAction(context).execute();
            }
        });
    }

    private RouteChecker() {
    }

    /**
     * version is the route's format (3, as ShareTarget's); mode 2 checks the link, 1 carries it
     * out. The handlers are told source 0: what is routed here came from outside the app.
     */
    public static boolean canRoute(int version, Context context, Uri uri, DeepLinkRouter origin, int mode) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase(java.util.Locale.ROOT)) {
            case "javascript":
            case "data":
            case "blob":
                return origin != DeepLinkRouter.External && origin != DeepLinkRouter.Link;
            case "ofa":
                try {
                    OfaDeepLink link = OfaDeepLink.parse(uri);
                    DeepLinkHandler handler = HANDLERS.get(link.path);
                    if (handler == null) {
                        return false;
                    }
                    handler.handle(origin, context, 0, link.queryParams,
                            mode == 1 ? DeepLinkHandler.DeeplinkAction.EXECUTE : DeepLinkHandler.DeeplinkAction.VALIDATE);
                    return true;
                } catch (InvalidDeepLinkException | DeeplinkException e) {
                    return false;
                }
            default:
                return true;
        }
    }
}
