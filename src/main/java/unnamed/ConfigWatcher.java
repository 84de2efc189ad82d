package unnamed;

import com.opera.android._ads.AdsManager2;
import com.opera.android._ads.ConfigProvider;

/**
 * Keeps a ConfigProvider's config at the active entry of the ads settings: each new controller
 * config replaces the one the provider started with.
 */
public final class ConfigWatcher implements AdsManager2.AdsListener {
    public final ConfigProvider provider;

    public ConfigWatcher(ConfigProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onSettingsChanged(AdsSettings settings) {
        provider.config = settings.interstitial;
    }
}
