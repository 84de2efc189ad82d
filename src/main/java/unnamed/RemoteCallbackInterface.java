/*
 * Marker interface that adds nothing to the Binder IInterface contract.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallbackInterface extends IInterface {
}
