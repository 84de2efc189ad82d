package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A map key that holds its object weakly and compares by identity, so that a lookup key made
 * for the same object finds the stored one. The stored key is registered with a queue to learn
 * when its object is gone.
 */
public final class WeakKey extends WeakReference<Object> {
    private final int hash;

    public WeakKey(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
        this.hash = System.identityHashCode(referent);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeakKey)) {
            return false;
        }
        Object referent = get();
        return referent != null && referent == ((WeakKey) other).get();
    }
}
