/*
 * Declares the calls made on a cast device over a binder interface: connecting, joining,
 * launching, stopping and leaving sessions, sending text on a namespace, and setting volume, mute
 * and playback position. Every call may throw RemoteException when the remote side fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.LaunchOptions;

public interface CastDeviceController extends IInterface {
   void connect() throws RemoteException;

   void disconnect() throws RemoteException;

   void joinSession(String sessionId) throws RemoteException;

   void setDeviceStatus(com.google.android.gms.cast.internal.zzab status) throws RemoteException;

   void launchApplication(String applicationId, LaunchOptions options) throws RemoteException;

   void stopSession() throws RemoteException;

   void sendMessage(String namespace, String message) throws RemoteException;

   /**
    * Works like sendMessage but also carries a caller-chosen long id with the namespace and text.
    */
   void sendRequest(long requestId, String namespace, String message) throws RemoteException;

   void leaveSession(String sessionId) throws RemoteException;

   void setVolumeAndMute(boolean muted, double volume, boolean force) throws RemoteException;

   void setPlaybackPosition(double value, double previousValue, boolean force) throws RemoteException;

   void removeMessageNamespace(String namespace) throws RemoteException;

   /** Asks the device for the messages of a namespace (CastApiAdapter.registerChannel; removeMessageNamespace undoes it). */
   void addMessageNamespace(String namespace) throws RemoteException;
}
