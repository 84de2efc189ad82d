package unnamed;

import android.content.Context;
import android.os.RemoteException;

/**
 * Makes the native ad loader builder for an ad unit (AdLoader2.Builder), as AdCreator does for a
 * banner. The ads service is a stand-in here, so every way gives the local builder AdServiceStub.
 */
public final class AdLoaderBuilderCreator extends AdClientTask {
    public final ClientApi clientApi;
    public final Context context;
    public final String adUnitId;
    public final AdapterListenerHolder adapterCreator;

    public AdLoaderBuilderCreator(ClientApi clientApi, Context context, String adUnitId,
            AdapterListenerHolder adapterCreator) {
        this.clientApi = clientApi;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    @Override
    public final Object createFallback() {
        return new AdServiceStub();
    }

    @Override
    public final Object createFromClientApi(AdClientApi clientApi) throws RemoteException {
        return createFallback();
    }

    @Override
    public final Object createRemote() throws RemoteException {
        return createFallback();
    }
}
