package com.valtavo.network.general.entities;

/** The transport an OpenVPN server is reached over. */
public enum OpenVPNConnectionProtocol {
    TCP,
    UDP
}
