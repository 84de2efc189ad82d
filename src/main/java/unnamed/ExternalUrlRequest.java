package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.browser.Tab;

/**
 * A navigation that may be handed to another app (ExternalUrlResolver.resolveUrl): whether a user
 * gesture started it, whether a frame initiated it, whether it is a redirect, and its tab. A private
 * tab, or the browser VPN being on for every tab, makes the resolver ask before leaving the browser.
 */
public final class ExternalUrlRequest {
    public final boolean userGesture;
    public final boolean initiatedByFrame;
    public final boolean isRedirect;
    public final Tab tab;
    public final boolean privateMode;
    public final boolean vpnActive;

    public ExternalUrlRequest(boolean userGesture, boolean initiatedByFrame, boolean isRedirect, Tab tab) {
        this.userGesture = userGesture;
        this.initiatedByFrame = initiatedByFrame;
        this.isRedirect = isRedirect;
        this.tab = tab;
        this.privateMode = tab != null && tab.isIncognito();
        // Another app is not behind the browser's own VPN; the system-wide VPN Pro covers it.
        Context app = AppContextHolder.context;
        this.vpnActive = app instanceof OperaApplication
                && ((OperaApplication) app).getVpnManager().isPlainVpnOn();
    }

    public final Tab getTab() {
        return this.tab;
    }
}
