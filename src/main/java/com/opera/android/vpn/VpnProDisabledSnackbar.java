/*
 * Shows a VPN-pro-disabled snackbar that withdraws itself, while still pending, if the VPN becomes
 * inactive or its settings turn enabled again. The observer is added in the constructor and
 * removed in onShown, so once the snackbar appears, VPN changes no longer cancel it.
 */
package com.opera.android.vpn;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.ui.UiRequestCoordinator;

import unnamed.SnackbarWrapper;

public final class VpnProDisabledSnackbar extends com.opera.android.ui.SnackbarRequest {

    /**
     * Kept as a field so onShown can pass the same instance to removeObserver.
     */
    public final VpnController.Observer listener;
    public final VpnController manager;


    public VpnProDisabledSnackbar(VpnController manager) {
        // The listener is created before the manager field is set, so it reads the constructor
        // parameter, not the field.
        this.listener = new VpnController.Observer() {
            @Override
            public void onVpnStateChanged() {
                // Cancels when VPN stops being active or settings become enabled again.
                // onVpnSettingsChanged applies the same test.
                if (!manager.isVpnActive() || manager.state.enabled) {
                    onSnackbarDismissed(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED, 3);
                }
            }

            @Override
            public void onVpnSettingsChanged() {
                if (!manager.isVpnActive() || manager.state.enabled) {
                    onSnackbarDismissed(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED, 3);
                }
            }
        };
        this.manager = manager;
        manager.addObserver(listener);
    }

    @Override
    public SnackbarWrapper createSnackbar(View rootView) {
        return SnackbarWrapper.makeWithResource(rootView, R.string.vpn_pro_disabled_notification, 5000);
    }

    @Override
    public void onShown() {
        manager.removeObserver(listener);
    }
}
