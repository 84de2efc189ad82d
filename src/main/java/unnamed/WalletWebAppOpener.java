/*
 * Runs a native call with a fixed app URL, the flag false, and a BoundCallback that wraps the
 * stored callback with code 6.
 */
package unnamed;

import J.N;

import com.opera.android.browser.BrowserDataManager;

public final class WalletWebAppOpener implements Runnable {
    public final Runnable callback;

    public WalletWebAppOpener(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ListenerList<BrowserDataManager.StringCallback> callbacks = BrowserDataManager.callbacks;
        String url = "app-wallet://webapp.example/";
        N.MO3$NI3G(url, false, new BoundCallback(url, 6, callback));
    }
}
