package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface whose calls may throw RemoteException across processes.
 */
public interface ConfigInterface extends IInterface {
    int getVersionCode() throws RemoteException;
    IObjectWrapper getConfig() throws RemoteException;

    /** The hash of the certificate bytes (ByteArrayToken's name for getVersionCode). */
    default int getHash() throws RemoteException {
        return getVersionCode();
    }
}
