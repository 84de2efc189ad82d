package com.opera.android.downloads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.PrefsUtil;
import unnamed.SharedPreferencesSupplier;
import com.opera.android.utilities.MainThread;

/**
 * The downloads finished since the downloads page was last seen ("unseen_download_ids"), and the
 * badge that tells of them. Listeners hear the badge turn on or off.
 */
public final class DownloadDatabase {
    public interface Listener {
        void onChanged();
    }

    public final SharedPreferencesSupplier preferences;
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public boolean hasNotification;
    public final DownloadObserver listener = new DownloadObserver() {
        @Override
        public void onStateChanged(DownloadItem2 download) {
            if (download.isCompleted() && download.isVisible()) {
                Set<String> unseen = unseenIds();
                if (unseen.add(String.valueOf(download.id))) {
                    store(unseen);
                    setUnseenBadge(true);
                }
            }
        }

        @Override
        public void onDownloadRemoved(DownloadItem2 download) {
            forget(download);
        }

        @Override
        public void onDownloadDeleted(DownloadItem2 download) {
            forget(download);
        }
    };

    public DownloadDatabase(Context context) {
        this.preferences = PrefsUtil.create(context.getApplicationContext(), MainThread.executor, "downloads");
        this.hasNotification = !unseenIds().isEmpty();
    }

    private Set<String> unseenIds() {
        return new HashSet<>(preferences.get().getStringSet("unseen_download_ids", new HashSet<>()));
    }

    private void forget(DownloadItem2 download) {
        Set<String> unseen = unseenIds();
        if (unseen.remove(String.valueOf(download.id))) {
            store(unseen);
            setUnseenBadge(!unseen.isEmpty());
        }
    }

    public void store(Set<String> ids) {
        preferences.get().edit().putStringSet("unseen_download_ids", ids).apply();
    }

    public void setUnseenBadge(boolean unseen) {
        if (hasNotification == unseen) {
            return;
        }
        hasNotification = unseen;
        for (Listener l : new ArrayList<>(listeners)) {
            l.onChanged();
        }
    }
}
