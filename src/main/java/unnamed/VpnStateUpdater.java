/*
 * When the content cache's load state changes, rebuilds the VPN controller's capabilities and acts
 * on the result. It replaces the stored capabilities and hands non-null countries to N.M0qbH6jH
 * when the backend state is 1. It switches the service off unless VPN is both allowed and
 * pro-available, then requests a status fetch. Observers are notified on a change in pro
 * availability, and ready callbacks are notified on every call. The loading flag is not read.
 */
package unnamed;

import J.N;

import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.VpnService2;

import java.util.Iterator;

public final class VpnStateUpdater implements ContentCache.Listener {

    public final VpnController vpn;

    public VpnStateUpdater(VpnController vpn) {
        this.vpn = vpn;
    }

    @Override
    public final void onLoadStateChanged(boolean loading) {

        VpnController.VpnCapabilities newCapabilities = vpn.new VpnCapabilities();

        // True when the pro availability differs from the previous capabilities.
        boolean proAvailable = false;

        // On the first call there are no previous capabilities, so observers are not notified even
        // if pro is available.
        if (vpn.capabilities != null) {
            proAvailable = vpn.capabilities.proAvailable != newCapabilities.proAvailable;
        }

        vpn.capabilities = newCapabilities;

        if (vpn.backendState == 1) {
            String[] countries = vpn.capabilities.countries;

            if (countries != null) {
                N.M0qbH6jH(countries);
            }
        }

        boolean enabled = vpn.capabilities.vpnAllowed && vpn.capabilities.proAvailable;

        VpnService2 service = vpn.service;

        // This only ever switches the service off, never on. The object setEnabled returns is then
        // initialized with the app context.
        if (!enabled && service.isEnabled()) {
            service.setEnabled(false).initialize(vpn.appContext);
        }

        service.fetchStatus(new SwitchCallback5(vpn, 24));

        if (proAvailable) {
            Iterator<VpnController.Observer> it = vpn.observers.iterator();

            while (true) {
                org.chromium.base.b.a observerIterator = (org.chromium.base.b.a) it;

                if (!observerIterator.hasNext()) {
                    break;
                }

                ((VpnController.Observer) observerIterator.next()).onSubscriptionChanged();
            }
        }

        // Ready callbacks run after every load-state change, not only the first one.
        Iterator<VpnController.ReadyCallback> it2 = vpn.readyCallbacks.iterator();

        while (true) {
            org.chromium.base.b.a callbackIterator = (org.chromium.base.b.a) it2;

            if (!callbackIterator.hasNext()) {
                return;
            }

            ((VpnController.ReadyCallback) callbackIterator.next()).onReady();
        }
    }
}
