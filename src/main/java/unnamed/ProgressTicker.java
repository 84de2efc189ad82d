/*
 * Simulates page-load progress on a scale where 10000 is the top. Each tick moves a fifth of the
 * way toward a cap of 6000, or 9500 once nearlyDone is set, and reposts itself every 200 ms. Only
 * changed values go to the listener, and stop reports 10000 and removes the pending post.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumContent;

public final class ProgressTicker implements Runnable {
    public final ProgressListener listener;
    public boolean nearlyDone;
    public int lastReported;

    public boolean running;
    public int lastTickValue;
    public int progress;
    public int pendingIncrement;

    public ProgressTicker(ProgressListener listener) {
        this.listener = listener;
    }

    public final void stop() {
        // Stopping when not running does nothing, so 10000 is not reported twice.
        if (!this.running) {
            return;
        }
        this.running = false;
        ((ChromiumContent.LoadProgressTracker) this.listener).onProgress(10000);
        com.opera.android.utilities.MainThread.removeCallbacks(this);
    }

    public final void tick() {
        int target = this.nearlyDone ? 95 : 60;
        int current = this.progress;
        int limit = target * 100;
        // Advance a fifth of the remaining distance toward the limit.
        int next = (Math.max(limit, current) - this.progress) / 5 + current;
        // A pendingIncrement of 10 adds 10 * 100 / 5 = 200, giving 2200, which is then held
        // between 300 and the limit.
        int clamped = MathUtils.clamp(this.pendingIncrement * 100 / 5 + next, 300, limit);
        this.pendingIncrement = 0;
        this.progress = clamped;
        // The next tick is posted before the listener is called.
        com.opera.android.utilities.MainThread.postDelayed(this, 200L);
        // Values equal to the last one reported are not sent again.
        if (clamped != this.lastReported) {
            this.lastReported = clamped;
            ((ChromiumContent.LoadProgressTracker) this.listener).onProgress(clamped);
        }
    }

    public interface ProgressListener {}

    @Override
    public final void run() {
        tick();
    }
}
