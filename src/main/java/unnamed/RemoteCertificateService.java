/*
 * Binder interface with one remote call that takes a byte-array binder and vision options and
 * returns a remote detector, throwing RemoteException on failure.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.vision.zzk;

public interface RemoteCertificateService extends IInterface {
    RemoteDetector invokeRemote(ByteArrayBinder byteArrayBinder, zzk options) throws RemoteException;
}
