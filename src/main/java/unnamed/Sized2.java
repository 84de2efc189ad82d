package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns the binder a bound service hands back into its typed interface (the service's
 * Stub.asInterface).
 */
public interface Sized2<T extends IInterface> {
    T asInterface(IBinder binder);
}
