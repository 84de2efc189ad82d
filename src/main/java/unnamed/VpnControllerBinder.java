package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.PushedContentHandler;

/**
 * Brings up the VPN controller once the VPN Pro subscription is active, and on each change of
 * the settled subscription state asks for the pushed content again, since the VPN settings
 * pushed to the app depend on the subscription.
 */
public final class VpnControllerBinder {
    public final OperaApplication app;
    public final PushedContentHandler pushedContentHandler;
    public LoadState2 lastState;

    public VpnControllerBinder(OperaApplication app, PushedContentHandler pushedContentHandler, VpnStateSource vpnStatus) {
        this.app = app;
        this.pushedContentHandler = pushedContentHandler;
        vpnStatus.loadState.observeForever(this::onLoadStateChanged);
    }

    public final void onLoadStateChanged(LoadState2 state) {
        if (state == LoadState2.LOADING || state == lastState) {
            return;
        }
        boolean first = lastState == null;
        lastState = state;
        if (state == LoadState2.ACTIVE) {
            app.getVpnManager();
        }
        // The first settled state is what the pushed content was fetched with at startup.
        if (!first) {
            pushedContentHandler.requestUpdate(true, null);
        }
    }
}
