package unnamed;

import com.browser.operb.R;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.SyncStateManager;

/**
 * Shown only while the "speed_dial.sync_button" preference is on and sync is active.
 */
public final class SyncButtonSpeedDialItem extends SpeedDialButtonItem {
    public SyncButtonSpeedDialItem(SettingsManager settingsManager, UpdateCallback runnable) {
        super(R.id.favorite_synced, settingsManager, runnable);
    }

    @Override
    public final void start() {
        super.start();
        // Added in start and removed in stop, so sync events are only handled between the two.
        AppServices.getSync().addObserver(syncListener);
    }

    @Override
    public final void stop() {
        super.stop();
        AppServices.getSync().removeObserver(syncListener);
    }

    @Override
    public final void onPreferenceChanged(String key) {
        if (key.equals("speed_dial.sync_button")) {
            boolean show = shouldShow();
            // The callback runs only when visibility actually flips, so repeated notifications
            // cause no redundant updates.
            if (show != shown) {
                shown = show;
                changeCallback.run();
            }
        }
    }

    @Override
    public final boolean shouldShow() {
        return settingsManager.getBoolean("speed_dial.sync_button")
                && AppServices.getSync().isSyncing();
    }

    /**
     * Both sync events recompute visibility the same way as a preference change does.
     */
    public final SyncStateManager.SyncListener syncListener = new SyncStateManager.SyncListener() {
        @Override
        public final void onSyncStatusChanged(int status) {
            SyncButtonSpeedDialItem item = SyncButtonSpeedDialItem.this;
            boolean show = item.shouldShow();
            if (show != item.shown) {
                item.shown = show;
                item.changeCallback.run();
            }
        }

        @Override
        public final void onSyncStop() {
            SyncButtonSpeedDialItem item = SyncButtonSpeedDialItem.this;
            boolean show = item.shouldShow();
            if (show != item.shown) {
                item.shown = show;
                item.changeCallback.run();
            }
        }
    };
}
