package unnamed;

/**
 * AdVisibilityTracker's scroll update, run inside runAndNotify so the ready transition is reported
 * once the new scroll position is stored.
 */
public final class VisibilityPercentUpdate implements Runnable {
    public final AdVisibilityTracker tracker;
    public final int scrollY;

    public VisibilityPercentUpdate(AdVisibilityTracker tracker, int scrollY) {
        this.tracker = tracker;
        this.scrollY = scrollY;
    }

    @Override
    public final void run() {
        tracker.scrollPosition = scrollY;
    }
}
