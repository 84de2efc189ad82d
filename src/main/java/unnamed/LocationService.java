/*
 * Binder interface for a remote location service offering two reads of a last known location, a
 * flush and two request registrations. Each call can fail with RemoteException across the process
 * boundary.
 */
package unnamed;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzl;

public interface LocationService extends IInterface {
    Location getLastLocationForProvider(String provider) throws RemoteException;

    @Deprecated
    Location getLastKnownLocation() throws RemoteException;

    void flushLocations() throws RemoteException;

    void requestLocationCallback(zzbc request) throws RemoteException;

    void requestLocationUpdates(zzl registration) throws RemoteException;
}
