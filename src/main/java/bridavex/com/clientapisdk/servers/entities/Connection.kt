/*
 * A flat record for one server IP under one technology, joining bundle fields with the IP's
 * address, location, key and hostname.
 */
package bridavex.com.clientapisdk.servers.entities

data class Connection(
    val name: String?,
    val bundleId: Int?,
    val protocol: String?,
    val ipAddress: String?,
    val location: Location?,
    val identifier: String?,
    val smartAccessEnabled: Boolean?,
    val serverKey: String?,
    val hostname: String?
)
