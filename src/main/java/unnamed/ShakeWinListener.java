package unnamed;

import androidx.lifecycle.Observer;

import com.opera.android.browser.TabManager;
import com.opera.android.shakewin.ShakeWinEntrypointManager;
import com.opera.android.shakewin.ui.ShakeWinFrontendTabTracker;

/**
 * Hears the browser's tab manager for Shake'n'Win, by kind. Kind 1 (ShakeWinFrontendTabTracker):
 * each tab manager it gets is watched for tabs that show the Shake'n'Win frontend (the config's
 * frontend URL); such a visit is told to the entry point manager.
 */
public final class ShakeWinListener implements Observer<TabManager> {
    public final ShakeWinSource api;
    public final int kind;
    public final ShakeWinEntrypointManager callback;

    public ShakeWinListener(ShakeWinSource api, int kind, ShakeWinEntrypointManager callback) {
        this.api = api;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(TabManager tabs) {
        switch (kind) {
            case 1:
                // Null once the manager is destroyed: nothing to watch then.
                if (tabs != null) {
                    String frontendUrl = api.config.frontendUrl.get();
                    tabs.addTabObserver(new ShakeWinFrontendTabTracker.UrlTabObserver(frontendUrl, callback));
                }
                return;
            default:
                return;
        }
    }
}
