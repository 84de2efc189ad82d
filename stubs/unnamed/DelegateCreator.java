package unnamed;

import android.content.Context;

import com.google.android.gms._ads.internal.client.zzq;

/**
 * STAND-IN for the Google Mobile Ads SDK's remote creator of an ad delegate (an outside SDK): it
 * would reach the ads service for an AdDelegate of the ad unit. No ads service is reachable here,
 * so create gives no delegate (AdLoader then does nothing on every call).
 */
public final class DelegateCreator {
    public final AdClientManager manager;
    public final Context context;
    public final zzq adSpec;
    public final String adUnitId;
    public final AdapterListenerHolder listenerHolder;

    public DelegateCreator(AdClientManager manager, Context context, zzq adSpec, String adUnitId,
            AdapterListenerHolder listenerHolder) {
        this.manager = manager;
        this.context = context;
        this.adSpec = adSpec;
        this.adUnitId = adUnitId;
        this.listenerHolder = listenerHolder;
    }

    /** The ads service's delegate, or null when it cannot be reached (always, here). */
    public final Object create(Context context, boolean remoteOnly) {
        return null;
    }
}
