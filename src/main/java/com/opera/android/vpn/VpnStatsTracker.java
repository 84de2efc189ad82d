/*
 * Keeps a browser event sink informed of VPN state. On start it sends the current four flags and
 * the selected location's mode. After that, the controller callbacks resend the flags on each
 * state change and the mode on each settings change. A null mode is never sent.
 */
package com.opera.android.vpn;

import androidx.lifecycle.LifecycleOwner;

import com.opera.android.ui.UiBridge;

import unnamed.BrowserEventSink;
import unnamed.IntModeValue;

/**
 * Mirrors VPN controller state into the event sink. Observers are added in onStart and removed
 * in onDestroy.
 */
public class VpnStatsTracker extends UiBridge implements VpnController.Observer {
    public final BrowserEventSink eventSink;
    public final VpnController vpnController;

    public VpnStatsTracker(VpnController vpnController, BrowserEventSink statsView) {
        this.vpnController = vpnController;
        this.eventSink = statsView;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Also leaving the lifecycle means no further lifecycle callbacks reach this tracker after
        // destruction.
        lifecycleOwner.getLifecycle().removeObserver(this);
        this.vpnController.removeObserver(this);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        VpnController vpnController = this.vpnController;
        // Registering before reading the current state means any later change still arrives
        // through onVpnStateChanged.
        vpnController.addObserver(this);
        boolean isVpnAllowed = vpnController.isVpnAllowed();
        VpnController.VpnState vpnState = vpnController.state;
        boolean enabled = vpnState.enabled;
        boolean onlyInIncognito = vpnState.onlyInIncognito;
        boolean bypassForSearch = vpnController.bypassForSearch;
        BrowserEventSink browserEventSink = this.eventSink;
        // The flags go in a fixed order: VPN allowed, enabled, only-in-incognito,
        // bypass-for-search. onVpnStateChanged sends them in the same order.
        browserEventSink.onNodeFlags(isVpnAllowed, enabled, onlyInIncognito, bypassForSearch);
        IntModeValue intModeValue = vpnController.getSelectedLocation().mode;
        if (intModeValue != null) {
            browserEventSink.onPrintRequest(intModeValue);
        }
    }

    @Override
    public final void onVpnStateChanged() {
        VpnController vpnController = this.vpnController;
        boolean isVpnAllowed = vpnController.isVpnAllowed();
        VpnController.VpnState vpnState = vpnController.state;
        // Only the flags are resent on a state change; the mode waits for onVpnSettingsChanged.
        this.eventSink.onNodeFlags(isVpnAllowed, vpnState.enabled, vpnState.onlyInIncognito, vpnController.bypassForSearch);
    }

    @Override
    public final void onVpnSettingsChanged() {
        IntModeValue intModeValue = this.vpnController.getSelectedLocation().mode;
        if (intModeValue != null) {
            this.eventSink.onPrintRequest(intModeValue);
        }
    }
}
