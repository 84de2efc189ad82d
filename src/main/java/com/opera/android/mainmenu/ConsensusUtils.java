package com.opera.android.mainmenu;

import androidx.lifecycle.Observer;

/**
 * The main menu's listener of the VPN's on/off state (VpnStatusData), bound to the menu's owner.
 * The menu's VPN toggle follows the VPN through its own handler (ToggleDataHandler), so a change
 * asks nothing more of the menu.
 */
public final class ConsensusUtils implements Observer<Boolean> {
    public final BaseContentViewController controller;

    public ConsensusUtils(BaseContentViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged(Boolean vpnOn) {
    }
}
