package unnamed;

import android.os.SystemClock;
import android.util.SparseLongArray;

/**
 * Records when the app first reaches each startup milestone (1: the engine started; 4: the first
 * pushed content update applied), as time since boot; a milestone reached again keeps its first time.
 */
public final class StartupMilestones {
    private static final SparseLongArray reached = new SparseLongArray();

    private StartupMilestones() {
    }

    /** Whether the milestone has been reached (recorded) in this process. */
    public static synchronized boolean hasReached(int milestone) {
        return reached.indexOfKey(milestone) >= 0;
    }

    public static synchronized void record(int milestone) {
        if (reached.indexOfKey(milestone) < 0) {
            reached.put(milestone, SystemClock.elapsedRealtime());
        }
    }
}
