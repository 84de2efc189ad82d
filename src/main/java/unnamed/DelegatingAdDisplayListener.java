package unnamed;

/**
 * An ad display listener that hands the display's events to its delegate (VastAdController: the ad
 * failed to play, was shown, was clicked).
 */
public final class DelegatingAdDisplayListener implements AdDisplayListener {
    /** The events of a shown ad. */
    public interface Delegate {
        void onAdFailed(AdErrorCode errorCode);

        void onAdShown();

        void onAdClicked();
    }

    public final Delegate delegate;

    public DelegatingAdDisplayListener(Delegate delegate) {
        this.delegate = delegate;
    }
}
