/*
 * One-shot listener: when the remote config load state changes, it unregisters itself and reads
 * entry 15. It hands the callback null when the entry is missing, or otherwise a HomeInfo.Entry
 * built from the entry's host value and flag.
 */
package com.opera.android;

import android.net.Uri;

import com.opera.api.Callback;

import unnamed.ContentCache;
import unnamed.HomeInfo;
import unnamed.RemoteConfigs;

public final class HostLoadListener implements ContentCache.Listener {
    public final RemoteConfigs configs;
    public final Callback callback;

    public HostLoadListener(RemoteConfigs configs, Callback callback) {
        this.configs = configs;
        this.callback = callback;
    }

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        RemoteConfigs c = this.configs;
        // Removed before reading, so the callback fires only once even if the load state changes
        // again.
        c.removeListener(this);
        RemoteConfigs.RemoteConfigSnapshot snapshot = c.awaitContent();
        RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry entry = snapshot.getEntry(15);
        if (entry == null) {
            callback.onResult2(null);
            return;
        }

        String raw = entry.value;
        Uri uri = raw.startsWith("https://")
            ? Uri.parse(raw)
            : Uri.parse("https://".concat(raw.isEmpty() ? "127.0.0.1" : raw));
        callback.onResult2(new HomeInfo.Entry(uri, entry.flag));
    }
}
