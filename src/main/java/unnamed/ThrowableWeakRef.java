/*
 * Weak reference to a Throwable that can serve as a hash key: the identity hash is taken at
 * construction, so hashCode stays fixed after the referent is cleared.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakRef
        extends WeakReference<Throwable>
{
    public final int identityHash;

    public ThrowableWeakRef(Throwable throwable, ReferenceQueue<Throwable> referenceQueue)
    {
        super(throwable, referenceQueue);
        identityHash = System.identityHashCode(throwable);
    }

    public final int hashCode()
    {
        return identityHash;
    }

    public final boolean equals(Object object)
    {
        if ((object == null) || (object.getClass() != ThrowableWeakRef.class)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        ThrowableWeakRef that = (ThrowableWeakRef)object;
        // Two references are equal only with the same stored hash and the same referent, so two
        // cleared references with equal hashes compare equal.
        return (identityHash == that.identityHash) && (get() == that.get());
    }
}
