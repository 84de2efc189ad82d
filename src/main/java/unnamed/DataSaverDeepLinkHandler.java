/*
 * Handles a data-saver deep link by reading its "activate" parameter and, when the action is
 * EXECUTE, starting the app's launch intent with a free-data action and a compression flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Locale;
import java.util.Map;

public final class DataSaverDeepLinkHandler implements DeepLinkHandler {
    @Override
    public final void handle(DeepLinkRouter deepLinkRouter, final Context context, final int id, final Map<String, String> map, final DeepLinkHandler.DeeplinkAction deeplinkAction) throws DeeplinkException {
        // Only source 0 is accepted; any other id fails with DeeplinkException.
        final boolean nonNull = id == 0;
        if (!nonNull) {
            throw new DeeplinkException(String.format(Locale.US, "Invalid deep link source: %d", id));
        }
        // Any value other than exactly "true", including a missing key, gives false.
        final boolean activate = "true".equals(map.get("activate"));
        // For any other action the link is only validated and nothing is launched.
        if (deeplinkAction == DeepLinkHandler.DeeplinkAction.EXECUTE) {
            Context appContext = AppServices.appContext;
            Intent intent = IntentUtils.createLaunchIntent(appContext);
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            // This second setAction replaces MAIN, so the intent carries the FREE_DATA action
            // while keeping the LAUNCHER category.
            intent.setAction("com.opera.android.FREE_DATA");
            intent.putExtra("com.opera.android.EXTRA_ENABLE_COMPRESSION", activate);
            appContext.startActivity(intent);
        }
    }
}
