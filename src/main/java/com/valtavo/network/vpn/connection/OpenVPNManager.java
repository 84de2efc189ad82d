/*
 * Concrete manager that only passes the context on to BaseOpenVPNManager's constructor.
 */
package com.valtavo.network.vpn.connection;

import android.content.Context;

public final class OpenVPNManager extends BaseOpenVPNManager {
    public OpenVPNManager(Context context) {
        super(context);
    }
}
