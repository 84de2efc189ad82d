package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal._ads.zzblo;

/**
 * The ads service's native ad loader builder as AdLoader2.Builder drives it: set the native ad
 * options, then build the loader.
 */
public interface AdLoaderBuilderService {
    AdServiceInterface buildAdLoader() throws RemoteException;

    void setNativeAdOptions(zzblo options) throws RemoteException;

    /** The listener told of each native ad the loader loads. */
    void setOnAdLoadedListener(UnifiedNativeAdLoadedStub listener) throws RemoteException;

    /** The listener told of a failed load. */
    void setAdListener(AdListenerStub listener) throws RemoteException;
}
