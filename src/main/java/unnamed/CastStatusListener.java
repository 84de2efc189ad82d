/*
 * A Binder interface, extending IInterface, for callbacks from a cast session. It covers
 * application connect, status, stop and launch-failure events, device status, text and binary
 * messages, and disconnection. It also passes bare integer codes for errors, mute, volume,
 * requests, status and stops, plus progress and remote time. Every method declares
 * RemoteException, as cross-process calls do.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;

public interface CastStatusListener extends IInterface {
    void onApplicationConnected(ApplicationMetadata applicationMetadata, String str, String str2, boolean z) throws RemoteException;

    void onApplicationStatus(zza status) throws RemoteException;

    void onApplicationStopped(int i) throws RemoteException;

    void onBinaryMessage(String str, byte[] bArr) throws RemoteException;

    void onDeviceStatus(zzab deviceStatus) throws RemoteException;

    void onDisconnected() throws RemoteException;

    void onErrorCode(int i) throws RemoteException;

    /** Code 4: the receiver could not launch the application (its payload is not passed on). */
    void onLaunchApplicationFailed() throws RemoteException;

    void onMessageReceived(String str, String str2) throws RemoteException;

    void onMuteCode(int i) throws RemoteException;

    void onProgress(int i, long j) throws RemoteException;

    void onRemoteTime(long j) throws RemoteException;

    void onRequestStatus(int i) throws RemoteException;

    void onStatusCode(int i) throws RemoteException;

    void onStopped(int i) throws RemoteException;

    void onVolumeCode(int i) throws RemoteException;
}
