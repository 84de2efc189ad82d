/*
 * Supplies the current interstitial config entry, which it reads from the manager at construction.
 * A ConfigWatcher that holds this provider is registered on the manager. get may return null,
 * which AdLoader treats as having no config.
 */
package com.opera.android._ads;

import com.opera.android.annotations.WeakOwner;

import unnamed.AdsSettings;
import unnamed.ConfigWatcher;
import unnamed.Provider4;

public final class ConfigProvider implements Provider4 {
    @WeakOwner
    private final AdsManager2.AdsListener lifecycleListener;
    public AdsSettings.AdsConfigEntry config;

    public ConfigProvider(AdsManager2 manager) {
        AdsManager2.AdsListener listener = new ConfigWatcher(this);
        AdsSettings.AdsConfigEntry config = manager.getSettings().interstitial;
        this.lifecycleListener = listener;
        this.config = config;
        manager.addListener(listener);
    }

    @Override
    public final Object get() {
        return config;
    }
}
