package unnamed;

import android.os.IBinder;

/**
 * Makes the interface object of a remote service's creator: className names the implementation
 * class the service loads, asInterface wraps the binder it hands back.
 */
public abstract class DynamiteCreator {
    public final String className;

    public DynamiteCreator(String className) {
        this.className = className;
    }

    /** The creator's interface for the binder (the local object in process, else a proxy); null for null. */
    public abstract Object asInterface(IBinder iBinder);
}
