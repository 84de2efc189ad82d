/*
 * Pairs a replaceable list with a final lock object for callers to synchronize on.
 */
package unnamed;

import java.util.ArrayList;

public final class SyncedList {
    public ArrayList items;
    public final Object lock = new Object();
}
