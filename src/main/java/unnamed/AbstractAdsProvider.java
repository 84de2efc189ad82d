package unnamed;

/**
 * Base of the ad sources: it knows the listener told when the source switches state, and
 * dispatches a request for ads to {@link #fetchAd}.
 */
public abstract class AbstractAdsProvider {
    public final SwitchingListener switchingListener;

    public AbstractAdsProvider(SwitchingListener switchingListener) {
        this.switchingListener = switchingListener;
    }

    /** Receives the outcome of a request for ads. */
    public interface AdsLoadCallback {
        void onAdLoaded(Object ad);

        void onComplete(Object result);
    }

    /** Starts fetching ads with the options; the callback hears when it is done. */
    public void fetchAd(AdsLoadCallback callback, AdsSettings.AdsRequestOptions options) {
        callback.onComplete(null);
    }

    public void dispatchRequest(AdsLoadCallback callback, AdsSettings.AdsRequestOptions options) {
        fetchAd(callback, options);
    }

    /** Whether an ad is being loaded. */
    public boolean hasLoadingAd() {
        return false;
    }

    /** Whether the source can load now. */
    public boolean isReady() {
        return true;
    }

    /** Whether the source has work under way. */
    public boolean isActive() {
        return hasLoadingAd();
    }
    /** Where the source stands: LOADING while it has work under way, else IDLE. */
    public AdsLoadStatus getStatus() {
        return isActive() ? AdsLoadStatus.LOADING : AdsLoadStatus.IDLE;
    }

    /** Whether the source can take a request now. */
    public boolean isAvailable() {
        return isReady();
    }

    /** Told by an ads provider module when its state changes (AdsLoader2.AdsConfig.listener). */
    public interface Listener {
    }
}
