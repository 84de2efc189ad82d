/*
 * Holds one process-wide SparseArray that maps int keys to NotificationHandler instances.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseArrayHolder {
    public static final SparseArray<NotificationHandler> sInstances = new SparseArray<>();
}
