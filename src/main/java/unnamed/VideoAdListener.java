package unnamed;

/**
 * Ad listener for video ads, adding completion and leaving-app callbacks.
 */
public interface VideoAdListener extends AdEventListener {
    /**
     * Called when the video has played to the end.
     */
    public void onVideoComplete();

    /**
     * Called when the user leaves the application because of the ad.
     */
    public void onAdLeftApplication();
}
