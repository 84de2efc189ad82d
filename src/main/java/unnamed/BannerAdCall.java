/*
 * Wraps one banner ad manager request for RemoteAdCall, in three forms. callRemote builds the
 * manager through a RemoteAdClient and passes the context wrapped in a ByteArrayBinder. callDirect
 * asks the registry's creator with the same arguments plus the constant 1. createStub records a
 * "banner" fallback for the context and returns a LightweightMobileAdsStub.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzq;

public final class BannerAdCall extends RemoteAdCall {

    public final AdClientRegistry registry;
    public final Context context;
    public final zzq adSpec;
    public final String adUnitId;
    public final AdapterCreator adapterSource;

    public BannerAdCall(final AdClientRegistry registry, final Context context, final zzq adSpec, final String adUnitId, final AdapterCreator adapterSource) {
        this.registry = registry;
        this.context = context;
        this.adSpec = adSpec;
        this.adUnitId = adUnitId;
        this.adapterSource = adapterSource;
    }


    @Override
    public final Object createStub() {
        AdClientRegistry.recordFallback(context, "banner");
        return new LightweightMobileAdsStub();
    }


    @Override
    public final Object callRemote(final RemoteAdClient client) throws RemoteException {
        // Across the remote call the context travels wrapped in a ByteArrayBinder, while
        // callDirect hands it to the creator as is.
        return client.createBannerAdManager(new ByteArrayBinder<>(context), adSpec, adUnitId, adapterSource);
    }


    @Override
    public final Object callDirect() throws RemoteException {
        return registry.creator.create(context, adSpec, adUnitId, adapterSource, 1);
    }
}
