/*
 * Binder interface that receives a Status with a PendingIntent; calls may throw RemoteException
 * across processes.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface ResolutionCallback extends IInterface {
    public abstract void onResolution(Status status, PendingIntent intent) throws RemoteException;
}
