package unnamed;

import android.os.IBinder;

/**
 * Binder proxy for a unified native ad held by the ads service (the ad UnifiedNativeAdLoadedStub delivers when the
 * service's binder is remote).
 */
public final class UnifiedNativeAdProxy extends RemoteServiceProxy implements UnifiedNativeAdInterface {
    public UnifiedNativeAdProxy(IBinder binder) {
        super(binder, UnifiedNativeAdLoadedStub.AD_DESCRIPTOR);
    }
}
