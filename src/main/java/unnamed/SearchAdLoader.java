/*
 * Ad client task that yields a search ad manager for one ad size and query. It can get one in
 * three ways: through a client API, through the factory's remote creator, or as a fallback stub.
 * AdClientTask decides which of these runs.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzq;

public final class SearchAdLoader extends AdClientTask {
    public final AdClientFactory adService;
    public final Context context;
    public final zzq adSize;
    public final String query;

    public SearchAdLoader(AdClientFactory adService, Context context, zzq adSize, String query) {
        super();
        this.adService = adService;
        this.context = context;
        this.adSize = adSize;
        this.query = query;
    }

    @Override
    public final Object createFallback() {
        // Before the stub is returned, the fallback is recorded against the context under the
        // "search" label.
        AdClientFactory.recordFallback(this.context, "search");
        return new LightweightMobileAdsStub();
    }

    @Override
    public final Object createFromClientApi(AdClientApi clientApi) throws RemoteException {
        // The context is wrapped in a ByteArrayBinder before it is passed to the client API.
        return clientApi.newSearchAdManager(new ByteArrayBinder(this.context), this.adSize, this.query);
    }

    @Override
    public final Object createRemote() throws RemoteException {
        return this.adService.creator.createAdManager(this.context, this.adSize, this.query, null, 3);
    }
}
