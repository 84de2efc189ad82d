package com.valtavo.network.core.filter;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Blocks all traffic while the OpenVPN tunnel is not up: enable() opens a VPN interface that
 * routes every address into a descriptor nobody reads; disable() closes it again.
 */
public final class Sinkhole {
    private final VpnService service;
    private ParcelFileDescriptor sink;

    public Sinkhole(VpnService service) {
        this.service = service;
    }

    public synchronized void enable() {
        if (sink != null) {
            return;
        }
        sink = service.new Builder()
                .setSession("sinkhole")
                .addAddress("10.255.255.254", 32)
                .addAddress("fd00::fe", 128)
                .addRoute("0.0.0.0", 0)
                .addRoute("::", 0)
                .establish();
    }

    public synchronized void disable() {
        if (sink == null) {
            return;
        }
        try {
            sink.close();
        } catch (IOException ignored) {
            // Closing is best effort; the descriptor is dropped either way.
        }
        sink = null;
    }
}
