package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface whose calls may throw RemoteException across processes.
 */
public interface ConfigInterface extends IInterface {
    int getVersionCode() throws RemoteException;
    IBinder2 getConfig() throws RemoteException;
}
