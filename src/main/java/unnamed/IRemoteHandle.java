/*
 * Marker interface for a binder-based remote handle that adds nothing to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteHandle extends IInterface {
}
