/*
 * Snapshot of an IKEv2 connection; the query methods sort its status into connected, connecting or
 * disconnected groups, and a status in none of these groups makes all three checks false.
 */
package ikev2.network.sdk.entities

import ikev2.network.sdk.entities.IKEv2ConnectionStatus.CONNECTED
import ikev2.network.sdk.entities.IKEv2ConnectionStatus.CONNECTING
import ikev2.network.sdk.entities.IKEv2ConnectionStatus.DISCONNECTED
import ikev2.network.sdk.entities.IKEv2ConnectionStatus.NO_NETWORK
import ikev2.network.sdk.entities.IKEv2ConnectionStatus.UNAUTHORIZED

data class IKEv2Connection(
    var source: String ?= null,
    val server: IKEv2Server?,
    val virtualIPAddress: String?,
    val connectionStatus: IKEv2ConnectionStatus,
    val wasDisconnectedFromNotification: Boolean
) {
    /**
     * NO_NETWORK counts as still connecting, so isActive stays true for it.
     */
    private val connectingStatuses = listOf(CONNECTING, NO_NETWORK)
    /**
     * UNAUTHORIZED counts as disconnected.
     */
    private val disconnectedStatuses = listOf(DISCONNECTED, UNAUTHORIZED)

    companion object {
        // Builds a status-only instance with no source, server or virtual IP.
        fun createWithConnectionStatus(status: IKEv2ConnectionStatus): IKEv2Connection {
            return IKEv2Connection(
                server = null,
                virtualIPAddress = null,
                connectionStatus = status,
                wasDisconnectedFromNotification = false
            )
        }
    }

    /**
     * True for CONNECTED, CONNECTING and NO_NETWORK.
     */
    fun isActive(): Boolean {
        return isConnected() || isConnecting()
    }

    fun isConnected(): Boolean {
        return connectionStatus == CONNECTED
    }

    fun isConnecting(): Boolean {
        return connectingStatuses.contains(connectionStatus)
    }

    fun isDisconnected(): Boolean {
        return disconnectedStatuses.contains(connectionStatus)
    }


}
