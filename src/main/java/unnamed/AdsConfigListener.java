package unnamed;

import com.opera.android._ads.AdsConfigStore;
import com.opera.android._ads.AdsFacade;
import com.opera.android._ads.FrequencyCache;

/**
 * Hands the ADS_V3_CONFIGS store's config to the ads frequency cache once the store has loaded
 * (AdsFacade registers it in onCreate). The buffered shows are replayed only when the cache's
 * entries are loaded too; FrequencyCache.onLoaded does the same when the config came first.
 */
public final class AdsConfigListener implements ContentCache.Listener {
    public final AdsFacade facade;
    public final FrequencyCache cache;

    public AdsConfigListener(AdsFacade facade, FrequencyCache cache) {
        this.facade = facade;
        this.cache = cache;
    }

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        if (!loaded) return;
        AdsConfigStore store = (AdsConfigStore) ContentCache.getOrCreate(facade.appContext,
                RemoteConfigType.ADS_V3_CONFIGS, AdsConfigStore.FACTORY);
        cache.config = store.getValue();
        if (cache.entries != null) {
            cache.applyConfig();
        }
    }
}
