package unnamed;

/**
 * The player of a video ad (VideoAdView.player): once prepared it renders to its output, whose
 * volume the ad's mute button sets (DispatchAdapter2.onMuteChanged).
 */
public final class AdVideoPlayer {
    /** Where the video renders; null until an output is attached. */
    public VideoOutput output;
    /** Whether the video is loaded and ready to play. */
    public boolean prepared;

    public final boolean isPrepared() {
        return prepared;
    }
}
