/*
 * Binder interface whose single remote call fetches an identifier string.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IClickIdentifierService extends IInterface {
  String getIdentifier() throws RemoteException;
}
