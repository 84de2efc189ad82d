package unnamed;

import android.app.Activity;
import android.webkit.WebSettings;

/**
 * Gets WebView ready before the ad SDK's first WebView is made (AdxAdsProvider.AdxRequest): reading
 * the default user agent loads the WebView provider. A provider that cannot load is left for the
 * probe that follows to find.
 */
public final class WebViewInitializer {
    private WebViewInitializer() {
    }

    public static void prepare(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            WebSettings.getDefaultUserAgent(activity);
        } catch (RuntimeException e) {
            // The probe after this reports WebView as unavailable.
        }
    }
}
