/*
 * Writes one int to native settings once the PackageInfoCache snapshot carries flag 32. It
 * registers itself only while the preference key is missing, and unregisters either when the key
 * has appeared in the meantime or right after the write.
 */
package unnamed;

import com.opera.android.settings.SettingsManager;

public final class SettingsSyncListener implements ContentCache.Listener {
    public final SettingsManager settings;
    public final PackageInfoCache state;

    public SettingsSyncListener(SettingsManager settingsManager, PackageInfoCache packageInfoCache) {
        this.settings = settingsManager;
        this.state = packageInfoCache;
        // When the key already exists, nothing is left to sync and no listener is added.
        if (!settingsManager.preferences.contains("")) {
            packageInfoCache.addListener(this);
        }
    }

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        PackageInfoCache packageInfoCache = state;
        // The loaded argument is ignored; until flag 32 is set the listener stays registered and
        // waits for a later change.
        if (packageInfoCache.getSnapshot().hasFlag(32)) {
            SettingsManager settingsManager = settings;
            // The key was written elsewhere after registration, so the listener only unregisters.
            if (settingsManager.preferences.contains("")) {
                packageInfoCache.removeListener(this);
                return;
            }
            // Writes 0 when isCapabilityEnabled holds and 1 otherwise, then unregisters so the sync
            // happens only once.
            settingsManager.syncIntToNative(settingsManager.isCapabilityEnabled(packageInfoCache) ? 0 : 1, "");
            packageInfoCache.removeListener(this);
        }
    }
}
