/*
 * One-shot listener: when remote config loading changes state, it unregisters itself and reads
 * entry 13. It passes the callback an https host URI built by ServiceLocator.hostUri, which falls
 * back to a fixed host when the entry is missing or empty.
 */
package com.opera.android;

import android.net.Uri;

import com.opera.api.Callback;

import unnamed.ContentCache;
import unnamed.RemoteConfigs;

public final class UriLoadListener implements ContentCache.Listener {
    public final RemoteConfigs configs;
    public final Callback callback;

    public UriLoadListener(RemoteConfigs configs, Callback callback) {
        this.configs = configs;
        this.callback = callback;
    }

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        RemoteConfigs c = this.configs;
        // Unregistered before reading, so the callback fires only once.
        c.removeListener(this);
        RemoteConfigs.RemoteConfigSnapshot snapshot = c.awaitContent();
        RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry entry = snapshot.getEntry(13);
        Uri uri = ServiceLocator.hostUri(entry);
        callback.onResult2(uri);
    }
}
