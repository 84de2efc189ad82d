/*
 * Subinterface of InputConnection that declares no methods of its own.
 */
package unnamed;

import android.view.inputmethod.InputConnection;

public interface ExtendedInputConnection extends InputConnection {
}
