/*
 * Declares the remote interface for ad loading: one binder call that hands over a zzl request and
 * may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzl;

public interface AdServiceInterface extends IInterface {
    void onAdLoaded(zzl request) throws RemoteException;
}
