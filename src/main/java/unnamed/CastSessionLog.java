package unnamed;

import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

/** The events of a cast session that the cast service reports back. */
public interface CastSessionLog {
    void onApplicationConnected(ApplicationMetadata metadata, String statusText, String sessionId, boolean relaunched)
            throws RemoteException;

    void onConnectionFailed(ConnectionResult result) throws RemoteException;

    void onConnectionSuspended(int cause) throws RemoteException;

    void onMuteChanged(boolean muted) throws RemoteException;

    void onSessionEnded() throws RemoteException;

    void onStatusChanged(int status) throws RemoteException;
}
