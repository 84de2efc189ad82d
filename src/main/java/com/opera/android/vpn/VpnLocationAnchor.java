package com.opera.android.vpn;

/** What the VPN's change-location tooltip is anchored on (the omnibar, whose panels show the locations). */
public interface VpnLocationAnchor {
}
