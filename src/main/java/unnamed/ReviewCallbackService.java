/*
 * Binder interface with three calls: a result carrying a binder and two strings, an intent to
 * handle, and completion. Each call may throw RemoteException.
 */
package unnamed;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

public interface ReviewCallbackService extends IInterface {
  void notifyResult(ByteArrayBinder binder, String first, String second) throws RemoteException;

  void handleIntent(Intent intent) throws RemoteException;

  void onComplete() throws RemoteException;
}
