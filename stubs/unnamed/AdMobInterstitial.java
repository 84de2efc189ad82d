package unnamed;

import android.content.Context;

/**
 * STAND-IN for the mobile ads SDK's interstitial ad (an outside SDK): no ads service is reachable
 * here, so a load is answered on the main thread with a load that found no ad (code 3, no fill),
 * and no interstitial is ever handed out.
 */
public final class AdMobInterstitial {
    /** Told of the shown ad's events (start, clicks). */
    public AdCallbackAdapter callback;

    public static void load(Context context, String adUnitId, AdRequestConfig request, final AdCallbackAdapter loadCallback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        AdsMainThread.handler.post(() ->
                loadCallback.setListener(new AdFailure(3, "No fill.", "com.google.android.gms.ads", null, null)));
    }

    public void setCallback(AdCallbackAdapter callback) {
        this.callback = callback;
    }
}
