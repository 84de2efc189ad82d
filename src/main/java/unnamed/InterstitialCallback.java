package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zze;

/** The ads service's callback for an interstitial ad load, across the binder. */
public interface InterstitialCallback extends IInterface {
    void onSuccess() throws RemoteException;

    void onFailure(zze error) throws RemoteException;

    void onFailureMessage(String message) throws RemoteException;
}
