package unnamed;

/**
 * What a VastAdController reports to: a load that failed (with its error), and the listener of the
 * ad's display (a DelegatingAdDisplayListener), told when the ad is shown, clicked or fails to play.
 */
public abstract class VastAdCallback {
    /** The display listener; VastAdController casts it to AdDisplayListener. */
    public Object displayListener;

    public abstract void onLoadFailed(AdErrorCode errorCode);
}
