/*
 * Deep-link handler offered only when the "shakewin.enabled" preference is true. handle first
 * throws for any origin other than 0 or any router other than External. Only for the EXECUTE
 * action does it then start the app's launch intent, carrying a custom action plus the router
 * ordinal and the link's path.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.opera.android.GeneralPrefs;

import java.util.Locale;
import java.util.Map;

final public class ShakeWinDeepLinkHandler implements DeepLinkHandler {

  public ShakeWinDeepLinkHandler() {}

  @Override
  public boolean isAvailable(Context context) {
    GeneralPrefs prefs = GeneralPrefs.getInstance(context);
    GeneralPrefs.Companion companion = GeneralPrefs.Companion;
    return prefs.preferences.getBoolean("shakewin.enabled", false);
  }

  @Override
  public void handle(DeepLinkRouter router, Context context, int origin, Map<String, String> queryParams, DeepLinkHandler.DeeplinkAction deeplinkAction) throws DeeplinkException {
    if (origin != 0) {
      throw new DeepLinkException(String.format(Locale.US, "Invalid deep link source: %d", origin));
    }

    if (router != DeepLinkRouter.External) {
      throw new DeeplinkException(String.format(Locale.US, "Invalid deep link URL origin: %s", router.name()));
    }

    if (deeplinkAction == DeepLinkHandler.DeeplinkAction.EXECUTE) {
      // Null when the link has no "path" parameter; the null is still put into the extra.
      String uriPath = (String) ((Map) queryParams).get("path");

      var context2 = AppServices.appContext;

      Intent intent = IntentUtils.createLaunchIntent(context2);
      intent.setAction(Intent.ACTION_MAIN);
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      // Replaces the ACTION_MAIN set above, so the intent ends up with this custom action while
      // keeping the launcher category.
      intent = intent.setAction("ACTION_OPEN_SHAKE_WIN_UI");
      intent = intent.putExtra("ORIGIN", router.ordinal())
            .putExtra("PATH", uriPath);

      context2.startActivity(intent);
    }
  }
}
