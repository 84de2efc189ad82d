/*
 * A binder interface with a single onAction call that may throw RemoteException across processes.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback2 extends IInterface {

    public void onAction() throws RemoteException;
}
