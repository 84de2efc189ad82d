/*
 * Passes an ads settings change on to every registered listener, then prunes stored provider
 * configuration. First, in-memory cache entries are dropped when their provider id is no longer in
 * the settings' provider set. Next, preference keys of the form
 * "providers_config_<provider>..._timestamp" are checked. A group is removed when its provider is
 * gone or its stored time is at or before the lifetime cutoff.
 */
package unnamed;

import android.content.SharedPreferences;

import com.opera.android._ads.AdsManager2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class AdsConfigCleaner implements AdsManager2.AdsListener {
    public final AdsManager2 adsManager;

    public AdsConfigCleaner(AdsManager2 adsManager) { this.adsManager = adsManager; }

    @Override
    public final void onSettingsChanged(AdsSettings settings) {
        AdsManager2 adsManager = this.adsManager;
        // Iterates a copy of the listener collection, so a listener that registers or unregisters
        // during its callback does not disturb this loop.
        for (Object listener : new HashSet<>(adsManager.listeners)) {
            ((AdsManager2.AdsListener) listener).onSettingsChanged(settings);
        }
        AdsManager2.ConfigStore configStore = adsManager.configStore;
        AdsManager2 owner = configStore.owner;
        // Drop cached entries of providers that are no longer configured
        Iterator<?> iterator = configStore.configCache.keySet().iterator();
        while (iterator.hasNext()) {
            String providerId = ((AdsManager2.ProviderKey) iterator.next()).id;
            if (!owner.getSettings().providers.contains(providerId)) {
                iterator.remove();
            }
        }
        SharedPreferences preferences = configStore.preferences.get();
        Set<String> keys = preferences.getAll().keySet();
        // An entry survives only when its stored time is strictly later than this cutoff.
        long cutoff = System.currentTimeMillis() - AdsManager2.ConfigStore.lifetime;
        // Keys look like "providers_config_<provider>_..._timestamp"; stale or orphaned ones are removed
        for (String key : keys) {
            if (!key.startsWith("providers_config_") || !key.endsWith("_timestamp")) {
                continue;
            }
            // 17 is the prefix length, so the provider id runs up to the next underscore.
            // "providers_config_abc_x_timestamp" yields "abc", and an id containing an underscore
            // is cut at it. "providers_config_timestamp" has no later underscore and is skipped.
            int end = key.indexOf('_', 17);
            if (end == -1) {
                continue;
            }
            String providerId = key.substring(17, end);
            if (owner.getSettings().providers.contains(providerId) && preferences.getLong(key, 0L) > cutoff) {
                continue;
            }
            // Strips the 10-character "_timestamp" suffix and hands the remaining key stem, such
            // as "providers_config_abc_x", to removeEntries.
            AdsManager2.ConfigStore.removeEntries(preferences, key.substring(0, key.length() - 10));
        }
    }
}
