package unnamed;

import android.os.IInterface;

/**
 * Base IInterface for Binders.
 */
public interface BinderInterfaceMarker extends IInterface {
}
