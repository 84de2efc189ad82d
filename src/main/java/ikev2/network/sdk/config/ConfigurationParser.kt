package ikev2.network.sdk.config

/**
 * Turns a connection configuration into the settings text the IKEv2 engine is started with (one
 * key=value per line). The service reads it back from ConfigurationPreferences.
 */
object ConfigurationParser {
    fun parseConfiguration(configuration: IKEv2ConnectionConfiguration): String = buildString {
        append("connection.name=").append(configuration.name).append('\n')
        append("connection.server=").append(configuration.serverIP).append('\n')
        append("connection.remote_id=").append(configuration.serverIdentity).append('\n')
        append("connection.username=").append(configuration.username).append('\n')
        append("connection.password=").append(configuration.password).append('\n')
    }
}
