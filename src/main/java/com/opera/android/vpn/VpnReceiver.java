package com.opera.android.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.opera.android.OperaApplication;

/**
 * Turns the VPN on or off on the VPN Pro widget's broadcasts ("com.opera.android.VPN_PRO_ENABLE"
 * and "com.opera.android.VPN_PRO_DISABLE").
 */
public final class VpnReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        VpnController vpn = OperaApplication.fromContext(context).getVpnManager();
        String action = intent.getAction();
        if ("com.opera.android.VPN_PRO_ENABLE".equals(action)) {
            vpn.setVpnEnabled(true);
        } else if ("com.opera.android.VPN_PRO_DISABLE".equals(action)) {
            vpn.setVpnEnabled(false);
        }
    }
}
