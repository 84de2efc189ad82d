/*
 * A Binder-style interface through which a Broadcast event is delivered.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface BroadcastListener extends IInterface {
    void deliver(Broadcast event) throws RemoteException;
}
