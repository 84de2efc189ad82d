/*
 * Binder interface returning a list of items and an int array of ids; either call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IListService extends IInterface {
    public abstract ArrayList getItems() throws RemoteException;

    public abstract int[] getIds() throws RemoteException;

}
