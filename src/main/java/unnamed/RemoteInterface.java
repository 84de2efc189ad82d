/*
 * Marker extension of Android's binder IInterface that adds no methods.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
