/*
 * Holds the settings for one IKEv2 connection, from credentials and server address to notification
 * title and per-status icons; serverIdentity falls back to serverIP when it is omitted.
 */
package ikev2.network.sdk.config

import ikev2.network.sdk.entities.IKEv2ConnectionStatus
import ikev2.network.sdk.entities.IKEv2Server
import unnamed.Pair2

/**
 * @param connectionIcons icons keyed by [IKEv2ConnectionStatus];
 * validated by [ConfigurationValidator] when the configuration is created.
 */
data class IKEv2ConnectionConfiguration @JvmOverloads constructor(
    internal val name: String,
    internal val source: String,
    internal val username: String,
    internal val password: String,
    internal val serverIP: String,
    internal val schemeHost: String = "content",
    internal val serverIdentity: String = serverIP,
    internal val notificationTitle: String ?= null,
    internal val connectionIcons: List<Pair2<IKEv2ConnectionStatus, Int>>
) {
    init {
        // Runs on every construction, copy() included, so copies are checked again.
        ConfigurationValidator.validateConnectionIcons(connectionIcons)
    }

    /**
     * Recomputed on each read from name and serverIP only.
     */
    val server: IKEv2Server
        get() = IKEv2Server(serverName = name, serverIP = serverIP)
}
