/*
 * Orders ViewTracker.TrackedEntry objects by ascending position. Integer.compare avoids the
 * overflow a subtraction could hit, and any other element type fails with a ClassCastException.
 */
package unnamed;

import com.opera.android.ViewTracker;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {
    @Override
    public final int compare(final Object a, final Object b) {
        final ViewTracker.TrackedEntry trackedEntry = (ViewTracker.TrackedEntry)a;
        return Integer.compare(trackedEntry.position, ((ViewTracker.TrackedEntry)b).position);
    }
}
