package com.valtavo.network.general.status.connection;

import com.valtavo.network.general.entities.OpenVPNConnectionStatus;

/** Told of every status the OpenVPN process reports. */
public interface ConnectionStatusListener {
    void onStatusChanged(OpenVPNConnectionStatus status);
}
