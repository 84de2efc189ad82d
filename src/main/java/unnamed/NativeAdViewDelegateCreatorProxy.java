package unnamed;

import android.os.IBinder;

/** Binder proxy for the ads service's native ad view delegate creator. */
public final class NativeAdViewDelegateCreatorProxy extends RemoteServiceProxy implements NativeAdViewDelegateCreatorApi {
    public NativeAdViewDelegateCreatorProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
