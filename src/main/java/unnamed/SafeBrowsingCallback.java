/*
 * Binder callback interface for Safe Browsing results, delivering either a status with data or a
 * status alone; both calls can fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafeBrowsingData;

public interface SafeBrowsingCallback extends IInterface {
    void onSafeBrowsingData(Status status, SafeBrowsingData data) throws RemoteException;

    void onStatus(Status status) throws RemoteException;
}
