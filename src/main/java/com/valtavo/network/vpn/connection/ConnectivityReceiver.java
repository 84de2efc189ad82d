package com.valtavo.network.vpn.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Passes screen-on and connectivity-change broadcasts to the connection monitor. */
public final class ConnectivityReceiver extends BroadcastReceiver {
    private final ConnectionMonitor monitor;

    public ConnectivityReceiver(ConnectionMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        monitor.onNetworkChanged(context);
    }
}
