package unnamed;

/** Reports a video ad's load to its tracking URL (ChangeDispatcher kind 5 of onResult). */
public final class VideoAdTracker {
    public VideoAdTracker() {
    }
}
