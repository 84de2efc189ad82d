package unnamed;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdRequest;

/** An ad source as a chain of sources sees it: whether it can load, and loading and making ads. */
public interface AdLoader3 extends AdRequest {
    AdsLoadStatus getLoadStatus();

    default AdsLoadStatus getStatus() {
        return getLoadStatus();
    }

    boolean isReady();

    boolean isEnabled();

    default boolean isAvailable() {
        return isEnabled();
    }

    void load(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo);

    void load(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo, int count);

    /** A loaded ad for the request, or null when there is none. */
    Ad2 createAd(AdRequest.RequestInfo requestInfo);

    default Ad2 fetchAd(AdRequest.RequestInfo requestInfo) {
        return createAd(requestInfo);
    }

    /** The first-commit AdLoader takes a loader as its AdRequest: the adapter status is the load status. */
    @Override
    default AdsLoadStatus getAdapter() {
        return getLoadStatus();
    }

    /** A loader keeps no request config of its own: nothing to drop. */
    @Override
    default void discardConfig(AdsSettings.AdRequestOptions config) {
    }

    /** A loader carries no priority of its own. */
    @Override
    default int getPriority() {
        return 0;
    }

    /** The first-commit providers' names for the calls above (AdProviderBase overrides them). */
    default boolean isProviderAvailable() {
        return true;
    }

    default Ad2 takeCachedAd(AdRequest.RequestInfo requestInfo) {
        return null;
    }

    default void fetchAd(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo, int priority) {
    }

    default void requestAd(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo) {
    }
}
