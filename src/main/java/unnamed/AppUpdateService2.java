/*
 * Binder interface with two remote calls, a version number and a label.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AppUpdateService2 extends IInterface {
    int getVersion() throws RemoteException;

    String getLabel() throws RemoteException;
}
