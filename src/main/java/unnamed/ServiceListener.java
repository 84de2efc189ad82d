package unnamed;

import android.os.RemoteException;

/** A call made on a connected service client, its result reported through the second argument. */
public interface ServiceListener {
    void accept(Object client, Object result) throws RemoteException;
}
