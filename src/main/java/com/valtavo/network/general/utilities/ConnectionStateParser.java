package com.valtavo.network.general.utilities;

import com.valtavo.network.general.entities.OpenVPNConnectionStatus;

/** Turns the state name of an OpenVPN management ">STATE:" line into a connection status. */
public final class ConnectionStateParser {
    private ConnectionStateParser() {
    }

    public static OpenVPNConnectionStatus parse(String state) {
        switch (state) {
            case "CONNECTED":
                return OpenVPNConnectionStatus.CONNECTED;
            case "AUTH":
            case "GET_CONFIG":
            case "ASSIGN_IP":
            case "ADD_ROUTES":
                return OpenVPNConnectionStatus.CONNECTING_SERVER_REPLIED;
            case "CONNECTING":
            case "RESOLVE":
            case "TCP_CONNECT":
            case "WAIT":
                return OpenVPNConnectionStatus.CONNECTING_NO_SERVER_REPLY_YET;
            case "RECONNECTING":
                return OpenVPNConnectionStatus.START;
            case "NONETWORK":
                return OpenVPNConnectionStatus.NO_NETWORK;
            case "AUTH_FAILED":
                return OpenVPNConnectionStatus.AUTH_FAILED;
            default:
                return OpenVPNConnectionStatus.NOT_CONNECTED;
        }
    }
}
