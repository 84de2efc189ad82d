/*
 * Binder interface through which a String message is sent; each call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback2 extends IInterface {
    void onMessage(String message) throws RemoteException;
}
