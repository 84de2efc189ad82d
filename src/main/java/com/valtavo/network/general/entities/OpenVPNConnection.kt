/*
 * Holds a snapshot of a VPN connection whose status the query methods sort into connecting,
 * connected and disconnected groups. Server name and IP are read through the nullable server.
 */
package com.valtavo.network.general.entities

/**
 * As a data class, equality covers only the five constructor values, which is what
 * distinctUntilChanged in the manager compares.
 */
data class OpenVPNConnection(private val source: String?, private val virtualIP: String?, private val server: OpenVPNServer?, private val wasDisconnectedFromNotification: Boolean, @get:JvmName("getConnectionStatus\$openvpn_standardRelease") internal val connectionStatus: OpenVPNConnectionStatus?) {


    val serverName: String?
        get() = if (server == null) null else server.serverName

    val serverIP: String?
        get() = if (server == null) null else server.serverIP

    private val connectingStatuses =
            listOf(
                    OpenVPNConnectionStatus.START, OpenVPNConnectionStatus.NO_NETWORK, OpenVPNConnectionStatus.CONNECTING_SERVER_REPLIED, OpenVPNConnectionStatus.CONNECTING_NO_SERVER_REPLY_YET)
    private val disconnectedStatuses =
            listOf(
                    OpenVPNConnectionStatus.NOT_CONNECTED, OpenVPNConnectionStatus.AUTH_FAILED)

    fun getVirtualIP() = virtualIP

    fun hasAuthenticationFailed() = this.connectionStatus == OpenVPNConnectionStatus.AUTH_FAILED
    /**
     * A status that is in neither list and is not CONNECTED makes isActive and isDisconnected both
     * false.
     */
    fun isActive() = isConnected() || isConnecting()
    fun isConnected() = this.connectionStatus == OpenVPNConnectionStatus.CONNECTED
    fun isConnecting() = this.connectingStatuses.contains(this.connectionStatus)
    fun isDisconnected() = this.disconnectedStatuses.contains(this.connectionStatus)
    fun wasConnectionKilledFromNotification() = wasDisconnectedFromNotification

}
