package com.opera.android.settings.vpn;

import unnamed.VpnConfig;

/**
 * The VPN settings screen's model: the configuration it shows. A new configuration replaces the
 * current one (CallbackDispatcher kind 20 hands it in).
 */
public final class VpnSettingsModel {
    public VpnConfig currentConfig;

    /** Replaces the current configuration with the new one; previous is the one it replaces. */
    public void applyConfig(VpnConfig previous, VpnConfig config) {
        this.currentConfig = config;
    }
}
