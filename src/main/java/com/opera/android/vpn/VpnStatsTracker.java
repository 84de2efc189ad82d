package com.opera.android.vpn;

import com.opera.android.ui.UiBridge;

import unnamed.BrowserEventSink;
import unnamed.IntModeValue;
import unnamed.LifecycleOwner;

/**
 * Mirrors VPN controller state into the event sink. Observers are added in onStarted and removed
 * in onAttached.
 */
public class VpnStatsTracker extends UiBridge implements VpnController.StateObserver {
    public final BrowserEventSink eventSink;
    public final VpnController vpnController;

    public VpnStatsTracker(VpnController vpnController, BrowserEventSink statsView) {
        this.vpnController = vpnController;
        this.eventSink = statsView;
    }

    @Override
    public final void onAttached(LifecycleOwner lifecycleOwner) {
        // Removes this object from both the lifecycle and the controller, so no further state
        // callbacks reach the event sink after this call.
        lifecycleOwner.getLifecycle().removeObserver(this);
        this.vpnController.removeObserver(this);
    }

    @Override
    public final void onStarted(LifecycleOwner lifecycleOwner) {
        VpnController vpnController = this.vpnController;
        // Registering before reading the current state means any later change still arrives
        // through onStateChanged.
        vpnController.addObserver(this);
        boolean isVpnAllowed = vpnController.isVpnAllowed();
        VpnController.VpnState vpnState = vpnController.state;
        boolean z = vpnState.enabled;
        boolean z2 = vpnState.onlyInIncognito;
        boolean z3 = vpnController.available;
        BrowserEventSink browserEventSink = this.eventSink;
        browserEventSink.onNodeFlags(isVpnAllowed, z, z2, z3);
        IntModeValue intModeValue = vpnController.getSelectedLocation().mode;
        // A selected location without a mode sends no print request.
        if (intModeValue != null) {
            browserEventSink.onPrintRequest(intModeValue);
        }
    }

    @Override
    public final void onStateChanged() {
        VpnController vpnController = this.vpnController;
        boolean isVpnAllowed = vpnController.isVpnAllowed();
        VpnController.VpnState vpnState = vpnController.state;
        this.eventSink.onNodeFlags(isVpnAllowed, vpnState.enabled, vpnState.onlyInIncognito, vpnController.available);
    }

    @Override
    public final void onVpnFailed() {
        IntModeValue intModeValue = this.vpnController.getSelectedLocation().mode;
        if (intModeValue != null) {
            this.eventSink.onPrintRequest(intModeValue);
        }
    }
}
