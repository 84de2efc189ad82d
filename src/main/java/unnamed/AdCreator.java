package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzq;

/** Makes the banner ad manager for an ad view (AdViewManager), as SearchAdLoader does for search. */
public final class AdCreator extends AdClientTask {
    public final AdClientFactory adService;
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final AdapterFactory adapterFactory;

    public AdCreator(AdClientFactory adService, Context context, zzq adSize, String adUnitId,
            AdapterFactory adapterFactory) {
        super();
        this.adService = adService;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adapterFactory = adapterFactory;
    }

    @Override
    public final Object createFallback() {
        AdClientFactory.recordFallback(this.context, "banner");
        return new LightweightMobileAdsStub();
    }

    @Override
    public final Object createFromClientApi(AdClientApi clientApi) throws RemoteException {
        // The client API has no banner call: the local manager is used.
        return createFallback();
    }

    @Override
    public final Object createRemote() throws RemoteException {
        return this.adService.creator.createAdManager(this.context, this.adSize, this.adUnitId, this.adapterFactory, 1);
    }
}
