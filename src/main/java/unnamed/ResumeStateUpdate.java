package unnamed;

/** Sets whether the ad's host is resumed, as one update of an AdVisibilityTracker's state. */
public final class ResumeStateUpdate implements Runnable {
    public final AdVisibilityTracker tracker;
    public final boolean resumed;

    public ResumeStateUpdate(AdVisibilityTracker tracker, boolean resumed) {
        this.tracker = tracker;
        this.resumed = resumed;
    }

    @Override
    public final void run() {
        tracker.isResumed = resumed;
    }
}
