package unnamed;

import android.os.IBinder;

/**
 * Remote side of the bidding banner callback (RtbAdapterStub wraps the binder it is handed when
 * the callback is not local).
 */
public final class BannerCallbackProxy extends RemoteServiceProxy implements IBannerCallback {
    public BannerCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
    }
}
