/*
 * A speed dial entry whose enabled flag needs two conditions: the "speed_dial.sync_button"
 * preference and sync currently running. It recomputes the flag when that preference changes and
 * on each sync status change or sync stop. refreshAction runs only when the flag actually flips,
 * so repeated events that change nothing do no work.
 */
package unnamed;

import com.browser.operb.R;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.SyncStateManager;

public final class SyncButtonSpeedDialItem extends SpeedDialEntry {
    public SyncButtonSpeedDialItem(SettingsManager settingsManager, Runnable runnable) {
        super(R.id.favorite_synced, settingsManager, runnable);
    }

    @Override
    public final void onAttached() {
        super.onAttached();
        // Added on attach and removed on detach, so sync events are only handled between the two.
        AppServices.getSync().addListener(syncListener);
    }

    @Override
    public final void onDetached() {
        super.onDetached();
        AppServices.getSync().removeListener(syncListener);
    }

    @Override
    public final void onSettingChanged(String key) {
        // Other keys are ignored; changes in sync state reach the entry through syncListener
        // instead.
        if (key.equals("speed_dial.sync_button")) {
            boolean show = isEnabled();
            if (show != enabled) {
                enabled = show;
                refreshAction.run();
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        // Both must hold: with the preference on but sync not running, the entry stays disabled.
        return settings.getBooleanPref("speed_dial.sync_button")
                && AppServices.getSync().isSyncing();
    }

    public final SyncStateManager.SyncListener syncListener = new SyncStateManager.SyncListener() {
        @Override
        public final void onSyncStatusChanged(int status) {
            SyncButtonSpeedDialItem item = SyncButtonSpeedDialItem.this;
            boolean show = item.isEnabled();
            // Same flip check as onSettingChanged; for example, a status change while sync keeps
            // running, with enabled already true, does nothing.
            if (show != item.enabled) {
                item.enabled = show;
                item.refreshAction.run();
            }
        }

        @Override
        public final void onSyncStop() {
            SyncButtonSpeedDialItem item = SyncButtonSpeedDialItem.this;
            boolean show = item.isEnabled();
            // A stop usually makes isEnabled false, so an enabled entry flips to disabled and is
            // refreshed once.
            if (show != item.enabled) {
                item.enabled = show;
                item.refreshAction.run();
            }
        }
    };
}
