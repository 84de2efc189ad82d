package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a refresh periodically while the device is awake: sleep mode stops the timer, waking
 * reschedules it (SleepModeListener). pending is set while a refresh was asked for but has not
 * run yet.
 */
public final class PowerStateManager {
    public final RefreshTimer timer;
    public boolean pending;

    /**
     * refresh runs on the main thread: shortDelay ms after waking, longDelay ms after a wake the
     * user caused, and every longDelay ms after that.
     */
    public PowerStateManager(Runnable refresh, long shortDelay, long longDelay) {
        this.timer = new RefreshTimer(() -> {
            pending = false;
            refresh.run();
        }, shortDelay, longDelay);
    }

    /** Asks for a refresh at the next run of the timer. */
    public final void requestRefresh() {
        pending = true;
        timer.schedule(true);
    }

    /** A timer that runs its task at nextTime (wall clock ms), then every longDelay ms. */
    public static final class RefreshTimer implements Runnable {
        public final Runnable task;
        public final long shortDelay;
        public final long longDelay;
        public long lastTime;
        public long nextTime;
        public boolean scheduled;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public RefreshTimer(Runnable task, long shortDelay, long longDelay) {
            this.task = task;
            this.shortDelay = shortDelay;
            this.longDelay = longDelay;
        }

        /** Cancels the next run. */
        public final void stop() {
            handler.removeCallbacks(this);
            scheduled = false;
        }

        /**
         * Posts the next run for nextTime; keepEarlier keeps a run already posted (a later
         * schedule does not push it back), else the posted run is replaced.
         */
        public final void schedule(boolean keepEarlier) {
            if (scheduled && keepEarlier) {
                return;
            }
            handler.removeCallbacks(this);
            long delay = Math.max(0L, nextTime - System.currentTimeMillis());
            handler.postDelayed(this, delay);
            scheduled = true;
        }

        @Override
        public final void run() {
            scheduled = false;
            lastTime = System.currentTimeMillis();
            nextTime = lastTime + longDelay;
            task.run();
            schedule(false);
        }
    }
}
