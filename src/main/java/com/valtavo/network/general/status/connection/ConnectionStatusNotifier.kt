package com.valtavo.network.general.status.connection

import com.valtavo.network.general.entities.OpenVPNConnectionStatus

/**
 * Hands each status read from the OpenVPN management interface to the one registered listener
 * (the running OpenVPNService). Statuses that arrive while nothing is registered are dropped.
 */
object ConnectionStatusNotifier {
    @Volatile
    private var listener: ConnectionStatusListener? = null

    fun register(listener: ConnectionStatusListener) {
        this.listener = listener
    }

    fun unregister() {
        listener = null
    }

    @JvmStatic
    fun updateStatus(status: OpenVPNConnectionStatus) {
        listener?.onStatusChanged(status)
    }
}
