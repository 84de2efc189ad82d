package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface; every method is a remote call and may throw RemoteException.
 */
public interface StoreBytesCallback extends IInterface {
  void onBytesStored(ByteArrayBinder byteArrayBinder, String string) throws RemoteException;

  void onBytesRetrieved(ByteArrayBinder byteArrayBinder) throws RemoteException;

  void onStatus(IBinder2 status) throws RemoteException;

  void onCompleted(ByteArrayBinder binder, int code) throws RemoteException;
}
