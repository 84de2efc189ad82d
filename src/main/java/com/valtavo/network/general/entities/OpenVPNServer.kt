/*
 * Holds a server's name, IP address and protocol, any of which may be null.
 */
package com.valtavo.network.general.entities

data class OpenVPNServer(val serverName: String?, val serverIP: String?, val protocol: OpenVPNConnectionProtocol?)
