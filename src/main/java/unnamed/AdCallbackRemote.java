package unnamed;

import android.os.RemoteException;

/**
 * The remote callback of a mediation ad load that takes the loaded ad itself (CountryCodeMap's ad
 * mode): each call crosses a binder and may throw RemoteException.
 */
public interface AdCallbackRemote {
    void reportFailureMessage(String message) throws RemoteException;

    void reportLoaded(AdResponseWrapper ad) throws RemoteException;

    void reportError(AdLoadError.Internal error) throws RemoteException;
}
