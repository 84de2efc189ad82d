/*
 * Holds the settings for one OpenVPN connection, derives default ports from the protocol, passes
 * each new instance to ConfigurationValidator, and builds an OpenVPNServer from the name, IP and
 * protocol.
 */
package com.valtavo.network.config

import com.valtavo.network.general.entities.OpenVPNConnectionProtocol
import com.valtavo.network.general.entities.OpenVPNConnectionStatus
import com.valtavo.network.general.entities.OpenVPNServer

import unnamed.Pair2

/**
 * When ports is omitted, TCP yields only 8443, while a null or any other protocol yields 1230
 * through 1233.
 */
data class OpenVPNConnectionConfiguration(
    val name: String?,
    val source: String?,
    val username: String?,
    val password: String?,
    val serverIP: String?,
    val notificationTitle: String? = null,
    val protocol: OpenVPNConnectionProtocol?,
    val connectionIcons: List<Pair2<OpenVPNConnectionStatus, Int>>?,

    // Default ports depend on the protocol.
    val ports: List<String>? =
        if (protocol == OpenVPNConnectionProtocol.TCP)
            listOf("8443")
        else
            listOf("1230", "1231", "1232", "1233"),
) {
    init {
        // Runs after all constructor properties, including defaulted ports, are set, and again on
        // every copy() call.
        ConfigurationValidator.validate(this)
    }

    /**
     * Credentials, source and ports are not passed to the server object.
     */
    fun getServer() = OpenVPNServer(
        serverName = name,
        serverIP = serverIP,
        protocol = protocol,
    )
}
