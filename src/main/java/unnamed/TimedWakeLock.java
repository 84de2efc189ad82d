package unnamed;

import android.os.PowerManager;

/**
 * A counted wake lock that is released by force when its timeout passes (TaskRunnable10 runs the
 * timeout): count acquisitions, each release takes one off and frees the lock at zero.
 */
public final class TimedWakeLock {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int count;

    public TimedWakeLock(PowerManager powerManager, String tag) {
        this.tag = tag;
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        this.wakeLock.setReferenceCounted(false);
    }

    public final boolean isHeld() {
        synchronized (lock) {
            return count > 0;
        }
    }

    /** Forgets all acquisitions. */
    public final void reset() {
        synchronized (lock) {
            count = 0;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    public final void release() {
        synchronized (lock) {
            if (count > 0) {
                count--;
            }
            if (count == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
