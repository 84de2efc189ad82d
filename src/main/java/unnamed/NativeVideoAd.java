package unnamed;

/**
 * A native ad that plays a video: its media view reports the end of playback
 * (MediaViewCompleteListener), which the ad passes on to videoCallback when one is set.
 */
public final class NativeVideoAd {
    /** Told of the video's events; null while nobody listens. */
    public VideoAdListener videoCallback;
}
