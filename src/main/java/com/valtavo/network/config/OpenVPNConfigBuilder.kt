package com.valtavo.network.config

import android.content.Context
import com.valtavo.network.general.entities.OpenVPNConnectionProtocol

/**
 * Builds the OpenVPN configuration file: the profile text the connection came with (its source),
 * then one remote line per port of the chosen server, the protocol, and the management socket the
 * SDK drives the process through.
 */
object OpenVPNConfigBuilder {
    @JvmStatic
    fun buildConfig(context: Context, configuration: OpenVPNConnectionConfiguration): String = buildString {
        configuration.source?.let { append(it).append('\n') }
        val protocol = if (configuration.protocol == OpenVPNConnectionProtocol.TCP) "tcp" else "udp"
        append("proto ").append(protocol).append('\n')
        configuration.ports?.forEach { port ->
            append("remote ").append(configuration.serverIP).append(' ').append(port).append('\n')
        }
        append("management ").append(context.cacheDir.absolutePath).append("/mgmtsocket unix\n")
        append("management-client\n")
        append("management-query-passwords\n")
        append("management-hold\n")
    }
}
