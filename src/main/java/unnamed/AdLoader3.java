package unnamed;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdRequest;

/** An ad source as a chain of sources sees it: whether it can load, and loading and making ads. */
public interface AdLoader3 extends AdRequest {
    /** A source that tells no status of its own is unavailable. */
    default AdsLoadStatus getLoadStatus() {
        return AdsLoadStatus.UNAVAILABLE;
    }

    default AdsLoadStatus getStatus() {
        return getLoadStatus();
    }

    default boolean isReady() {
        return false;
    }

    boolean isEnabled();

    default boolean isAvailable() {
        return isEnabled();
    }

    void load(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo);

    default void load(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo, int count) {
        load(callback, requestInfo);
    }

    /** A loaded ad for the request, or null when there is none. */
    default Ad2 createAd(AdRequest.RequestInfo requestInfo) {
        return createView(requestInfo);
    }

    /** The same call under the providers' name; the two names hand on to each other. */
    default Ad2 createView(AdRequest.RequestInfo requestInfo) {
        return createAd(requestInfo);
    }

    /** A provider's version; 0 when it tells none. */
    default int getVersion() {
        return 0;
    }

    default AdProviderType getProviderType() {
        return AdProviderType.NONE;
    }

    /** The request options the provider works with; a provider that takes none ignores them. */
    default void setListener(AdsSettings.AdsRequestOptions options) {
    }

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
