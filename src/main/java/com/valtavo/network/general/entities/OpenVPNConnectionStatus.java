package com.valtavo.network.general.entities;

/** The states an OpenVPN connection passes through, as the service reports them. */
public enum OpenVPNConnectionStatus {
    START,
    NO_NETWORK,
    CONNECTING_NO_SERVER_REPLY_YET,
    CONNECTING_SERVER_REPLIED,
    CONNECTED,
    NOT_CONNECTED,
    AUTH_FAILED
}
