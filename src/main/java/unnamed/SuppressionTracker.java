/*
 * Records the throwables suppressed by each throwable in a map whose keys are weak references, so
 * an entry can be dropped once its throwable is collected. Each report first purges the keys that
 * the reference queue reports as cleared. It then appends the suppressed throwable to the list for
 * its throwable, creating that list on first use.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressionTracker extends
        BarcodeWriterBase9 {

    public final TokenDeleter suppressions;

    public SuppressionTracker() {
        super(7, 0);
        suppressions = new TokenDeleter();
    }

    @Override
    public void onFailure(Throwable tracker, Throwable suppressed) {
        // A throwable cannot suppress itself, which matches the rule in Throwable.addSuppressed.
        if (suppressed == tracker) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        TokenDeleter deleter = suppressions;
        ReferenceQueue queue = (ReferenceQueue) deleter.resource;

        // Drop entries whose keys have been garbage collected.
        for (Reference reference; (reference = queue.poll()) != null; ) {
            ((ConcurrentHashMap) deleter.target).remove(reference);
        }

        ConcurrentHashMap map = (ConcurrentHashMap) deleter.target;
        List list = (List) map.get(new WeakKey(tracker, null));

        if (list == null) {
            // Vector is synchronized, so concurrent adds to the same throwable's list are
            // serialized.
            list = new Vector<>(2);
            // putIfAbsent settles a race: if another thread stored a list first, that list is used
            // and the new one is discarded.
            List existing = (List) map.putIfAbsent(new WeakKey(tracker, queue), list);
            if (existing != null) {
                list = existing;
            }
        }

        list.add(suppressed);
    }
}
