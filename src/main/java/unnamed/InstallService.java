/*
 * Extends IInterface without adding any methods of its own.
 */
package unnamed;

import android.os.IInterface;

public interface InstallService extends IInterface {
}
