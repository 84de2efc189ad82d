package unnamed;

import android.os.SystemClock;

/**
 * The clock of one animation: while running, update() advances the time elapsed since the
 * start (set on the first update after a start, when startTime is Long.MIN_VALUE), in
 * milliseconds, up to the duration.
 */
public final class AnimationTimer {
    public boolean running;
    public float duration;
    public float elapsed;
    public long startTime = Long.MIN_VALUE;

    public final void update() {
        long now = SystemClock.uptimeMillis();
        if (this.startTime == Long.MIN_VALUE) {
            this.startTime = now;
        }
        this.elapsed = now - this.startTime;
        if (this.elapsed >= this.duration) {
            this.elapsed = this.duration;
            this.running = false;
        }
    }
}
