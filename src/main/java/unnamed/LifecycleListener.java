package unnamed;

import com.opera.android._ads.AdsManager2;
import com.opera.android._ads.FrequencyCache;

/**
 * Keeps an ad frequency cache in step with the ads configuration: each new configuration the ads
 * manager hands on is read into the cache's limits.
 */
public final class LifecycleListener implements AdsManager2.AdsListener {
    public final FrequencyCache cache;

    public LifecycleListener(FrequencyCache cache) {
        this.cache = cache;
    }

    @Override
    public void onSettingsChanged(AdsSettings settings) {
        cache.applyConfig();
    }
}
