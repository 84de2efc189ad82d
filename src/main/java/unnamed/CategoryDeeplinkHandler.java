/*
 * Handles a category deeplink by reading its "cat" parameter. A missing value throws
 * DeeplinkException whatever the action. With a value present, only EXECUTE posts a ResolvedLink
 * with the host FeedMode and the category on EventBus; any other action returns doing nothing.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class CategoryDeeplinkHandler implements DeepLinkHandler {
    public final FeedMode host;

    public CategoryDeeplinkHandler(FeedMode host) {
        this.host = host;
    }

    @Override
    public final void handle(DeepLinkRouter router, Context context, int origin, Map<String, String> map, DeepLinkHandler.DeeplinkAction deeplinkAction) throws DeeplinkException {
        String str = (String) ((ParamMap2) map).get("cat");
        if (str != null) {
            if (deeplinkAction == DeepLinkHandler.DeeplinkAction.EXECUTE) {
                EventBus.post(new ResolvedLink(this.host, str));
                return;
            }
            return;
        }
        throw new DeeplinkException("<cat> argument missing from deeplink");
    }
}
