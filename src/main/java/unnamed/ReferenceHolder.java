/*
 * Holds two static atomic references that any thread can read and set without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public static final AtomicReference pendingKey = new AtomicReference();
    public static final AtomicReference pendingValue = new AtomicReference();

    static {
        new AtomicBoolean();
    }
}
