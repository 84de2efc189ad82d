/*
 * Forwards a view and a virtual child id to the record's own setSource, so that child, not the
 * whole view, is reported as the event source.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public final class AccessibilityRecordCompat  {
    public static void setSource(AccessibilityRecord object, View view, int n) {
        object.setSource(view, n);
    }
}
