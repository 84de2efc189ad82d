package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to a throwable. Two references are equal when they point to the
 * same instance; the hash code is the referent's {@link System#identityHashCode}.
 */
public final class ThrowableWeakRef2 extends WeakReference<Throwable> {

    public final int identityHash;

    public ThrowableWeakRef2(final Throwable referent, final ReferenceQueue<Throwable> queue) {
        super(referent, queue);

       if (referent == null) {
          throw new NullPointerException("The referent cannot be null");
       }

       // Captured at construction, so the hash stays the same after the referent is cleared.
       identityHash = System.identityHashCode(referent);

    }

    @Override
    public boolean equals(final Object obj) {
       if (obj == null || obj.getClass() != ThrowableWeakRef2.class)
          return false;
       if (this == obj)
          return true;
       final var ref = (ThrowableWeakRef2) obj;
       // Two cleared references with equal hashes compare equal, since both get() calls return
       // null.
       return identityHash == ref.identityHash &&
           get() == ref.get();
    }

    @Override
    public int hashCode() {
       return identityHash;
    }

}
