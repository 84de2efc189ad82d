/*
 * Recomputes the host's flagEnabled from its package info on every load-state change of the
 * content cache, whatever the new state is.
 */
package unnamed;

import com.opera.android.BrowserActivity;

public final class BrowserSettingsListener implements ContentCache.Listener {
    public final BrowserActivity.SettingsState host;

    public BrowserSettingsListener(BrowserActivity.SettingsState host) {
        this.host = host;
    }

    @Override
    public final void onLoadStateChanged(boolean isLoaded) {
        BrowserActivity.SettingsState host = this.host;
        host.flagEnabled = host.packageInfo.get().hasFlag(16777216);
    }
}
