package unnamed;

import android.os.IInterface;

/**
 * What a BroadcastListener is handed over the binder: the ads service's object, a binder interface.
 */
public interface Broadcast extends IInterface {
}
