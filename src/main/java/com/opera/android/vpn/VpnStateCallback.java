/*
 * One-shot observer: on the first VPN state change it removes itself from the controller and, if
 * the VPN is now enabled, queues the VPN-enabled snackbar. Settings changes are ignored.
 */
package com.opera.android.vpn;

import com.opera.android.ui.ViewRequestQueue;

public final class VpnStateCallback implements VpnController.Observer {

    public final VpnController state;
    public final ViewRequestQueue ui;

    public VpnStateCallback(VpnController state, ViewRequestQueue ui) {
        this.state = state;
        this.ui = ui;
    }

    @Override
    public final void onVpnSettingsChanged() {

    }

    @Override
    public final void onVpnStateChanged() {
        VpnController state = this.state;
        // Removed before the check, so only the first state change is handled.
        state.removeObserver(this);

        if (state.state.enabled) {
            ui.enqueue(new VpnFreeTooltip2.VpnEnabledTooltip());
        }
    }
}
