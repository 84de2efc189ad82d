package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The cast framework's remote session interface, as CastSessionProxy2 calls it across the binder.
 */
public interface SessionInterface extends IInterface {
    IObjectWrapper getWrappedObject() throws RemoteException;

    String getSessionId() throws RemoteException;

    boolean isConnected() throws RemoteException;

    boolean isFlagSet() throws RemoteException;

    void reportResult(int i) throws RemoteException;

    void reportResult3101() throws RemoteException;

    void reportResult3103() throws RemoteException;
}
