/*
 * Owns the background parts of one VPN session for OpenVPNService: a ConnectionMonitor thread, a
 * broadcast receiver that forwards screen-on and connectivity changes to that monitor, and a
 * thread running the OpenVPN process. start2 registers the receiver, starts the monitor, builds
 * the command line from the service and launches the process. stop stops the monitor and
 * unregisters the receiver.
 */
package com.valtavo.network.vpn.connection;

import android.content.IntentFilter;

import com.valtavo.network.general.utilities.OpenVpnCommandBuilder;
import com.valtavo.network.storage.ProfileSettingsStore;

public final class ConnectionController {
    private Runnable openVpnProcess;
    private ConnectivityReceiver connectivityReceiver;
    private final OpenVPNService service;
    private ConnectionMonitor statusChecker;

    public ConnectionController(OpenVPNService service) {
        this.service = service;
        // The server configuration is read once, when the controller is constructed, and the
        // monitor keeps using it.
        this.statusChecker = new ConnectionMonitor(service, ProfileSettingsStore.INSTANCE.getServerWithConfigs(service));
    }

    private final void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.connectivityReceiver = new ConnectivityReceiver(this.statusChecker);
        this.service.registerReceiver(this.connectivityReceiver, filter);
    }

    private final void unregisterReceivers() {
        // Exceptions are swallowed so that stop still completes when start2 never registered the
        // receiver.
        try {
            this.service.unregisterReceiver(this.connectivityReceiver);
        } catch (Exception ignored) {
        }

    }

    public final boolean isNetworkAvailable() {
        return this.statusChecker.isNetworkAvailable(this.service);
    }

    public final void start2() {
        this.registerReceivers();
        (new Thread(this.statusChecker)).start();
        String nativeLibraryDir = this.service.getApplicationInfo().nativeLibraryDir;
        String[] command = OpenVpnCommandBuilder.INSTANCE.build(this.service);
        this.openVpnProcess = new OpenVpnProcess(command, nativeLibraryDir);
        Thread processThread = new Thread(this.openVpnProcess);
        processThread.start();
    }

    public final void stop() {
        this.openVpnProcess = null;
        this.statusChecker.stop();
        this.unregisterReceivers();
    }
}
