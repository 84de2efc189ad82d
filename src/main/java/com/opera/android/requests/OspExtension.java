package com.opera.android.requests;

import com.opera.android.vpn.VpnController;

/**
 * The OSP requests' extension that joins the application logging attributes with the VPN state
 * (OspAttributesFactory makes it beside the attribute collectors).
 */
public final class OspExtension {
    public final Object attributeCollector;
    public final VpnController vpnController;

    public OspExtension(Object attributeCollector, VpnController vpnController) {
        this.attributeCollector = attributeCollector;
        this.vpnController = vpnController;
    }
}
