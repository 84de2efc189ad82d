/*
 * Binder interface with three callbacks, for a URL, a zze result and completion, each of which may
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zze;

public interface RemoteCallback extends IInterface {
    void onUrl(String url) throws RemoteException;

    void onResult(zze result) throws RemoteException;

    void onDone() throws RemoteException;
}
