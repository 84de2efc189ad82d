/*
 * Supplier that calls its delegate at most once per instance and then returns the cached result,
 * including a null result.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier2 implements Supplier4, Serializable {
    public final Supplier4 delegate;
    public transient Object value;
    /**
     * value is written before this volatile flag is set, so a thread that reads true also sees
     * value. Both fields are transient, so a deserialized copy calls the delegate again.
     */
    public transient volatile boolean initialized; // false initially

    public MemoizingSupplier2(Supplier4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // Double-checked locking: once initialized, reads take no lock, and the second check stops
        // a thread that waited on the lock from calling the delegate again.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Object t = delegate.get();
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return "Suppliers.memoize("
                + (initialized ? "<supplier that returned " + value + ">" : delegate)
                + ")";
    }
}
