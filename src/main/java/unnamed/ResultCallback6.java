/*
 * Binder interface that reports success or failure with a Bundle; either call may throw
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback6 extends IInterface {
    public void onSuccess(Bundle bundle) throws RemoteException;

    public void onFailure(Bundle bundle) throws RemoteException;
}
