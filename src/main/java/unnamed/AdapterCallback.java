package unnamed;

import android.os.RemoteException;

/**
 * The remote callback of a mediation ad load: each call crosses a binder and may throw
 * RemoteException.
 */
public interface AdapterCallback {
    void onAdFailedWithError(AdLoadError.Internal error) throws RemoteException;

    void onAdFailed(String message) throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAppEvent(String name, String info) throws RemoteException;
}
