package com.valtavo.network.general.utilities;

import android.content.Context;

/**
 * The command line that starts the OpenVPN executable (kept in the cache directory as "pievpn")
 * with the configuration file BaseOpenVPNManager wrote there.
 */
public final class OpenVpnCommandBuilder {
    public static final OpenVpnCommandBuilder INSTANCE = new OpenVpnCommandBuilder();

    private OpenVpnCommandBuilder() {
    }

    public final String[] build(Context context) {
        String cacheDir = context.getCacheDir().getAbsolutePath();
        return new String[] {cacheDir + "/pievpn", "--config", cacheDir + "/android.conf"};
    }
}
