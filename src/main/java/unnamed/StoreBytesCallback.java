/*
 * Binder interface with four result callbacks: bytes stored with a string, bytes retrieved, a
 * status wrapped as IObjectWrapper, and completion with an int code. Each may throw
 * RemoteException.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

public interface StoreBytesCallback extends IInterface {
  void onBytesStored(ByteArrayBinder byteArrayBinder, String string) throws RemoteException;

  void onBytesRetrieved(ByteArrayBinder byteArrayBinder) throws RemoteException;

  void onStatus(IObjectWrapper status) throws RemoteException;

  void onCompleted(ByteArrayBinder binder, int code) throws RemoteException;
}
