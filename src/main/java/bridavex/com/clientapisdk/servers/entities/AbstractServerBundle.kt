/*
 * Models a tree of server bundles and flattens it into connections. A bundle of type "connection"
 * turns its technologies and their IPs into connections, and any other bundle recurses into its
 * child bundles. The public methods flatten the per-technology lists into one list, filtered by
 * protocol. Equality and hashing use only identifier, name, type and smartAccessEnabled.
 */
package bridavex.com.clientapisdk.servers.entities

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

abstract class AbstractServerBundle<T : AbstractServerBundle<T, T2>, T2 : AbstractTechnology<out IP>> @JvmOverloads constructor(
    var id: Int? = null,
    var name: String? = null,
    var type: String? = null,
    var bundles: List<T>? = null,
    var identifier: String? = null,
    var technologies: List<T2>? = null,
    var smartAccessEnabled: Boolean? = null
) {

    /**
     * Converting the given server bundle and its nested bundles into connections
     */
    private fun extractConnectionsFromBundle(bundle: AbstractServerBundle<T, T2>): Observable<List<Connection>> {
        // Only type "connection" produces connections, and such a bundle's own child bundles are
        // not visited; any other type, null included, only recurses.
        if (bundle.type == "connection") {
            return extractConnectionsFromTechnologies(bundle)
        } else {
            // A null child list counts as empty, so the branch completes with no emissions.
            return Observable.fromIterable(bundle.bundles ?: emptyList()).flatMap {
                extractConnectionsFromBundle(it)
            }
        }
    }

    /**
     * Converting the technologies of the given server bundle into connections
     */
    private fun extractConnectionsFromTechnologies(bundle: AbstractServerBundle<T, T2>): Observable<List<Connection>> {
        // Emits one list per technology; a technology with null ips gives an empty list.
        return Observable.fromIterable(bundle.technologies ?: emptyList())
            .map { serverTechnology ->
                (serverTechnology.ips ?: emptyList()).map {
                    // Bundle-level fields are copied onto every IP's connection, while the
                    // protocol comes from the technology.
                    Connection(
                        name = bundle.name,
                        bundleId = bundle.id,
                        protocol = serverTechnology.protocol,
                        ipAddress = it.address,
                        location = it.location,
                        identifier = bundle.identifier,
                        smartAccessEnabled = bundle.smartAccessEnabled,
                        serverKey = it.serverKey,
                        hostname = it.hostname
                    )
                }
            }
    }

    /**
     * All connections of this bundle, limited to the given protocol when one is set
     */
    fun getConnectionsFromBundle(protocol: Protocol? = null): Single<List<Connection>> {
        // With Protocol.TCP only connections whose protocol is "openvpn_tcp" remain; with null all
        // remain. A bundle with no connections yields an empty list.
        return extractConnectionsFromBundle(this).flatMapIterable { it }
            .filter { connection -> protocol == null || connection.protocol == protocol.identifier }
            .toList()
    }

    /**
     * All proxy connections of this bundle, plain and SSL
     */
    fun getProxyFromBundle(): Single<List<Connection>> {
        // These two strings are the identifiers of PROXY and PROXY_TRHEADBLOCK.
        return extractConnectionsFromBundle(this).flatMapIterable { it }
            .filter { connection -> connection.protocol == "proxy" || connection.protocol == "proxy_ssl" }
            .toList()
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, so equal bundles hash alike; null fields add 0.
        var result = 31 * 17 + (identifier?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (smartAccessEnabled?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // other must be a ServerBundle, and id, child bundles and technologies play no part in the
        // comparison.
        return other is ServerBundle && other.identifier == this.identifier &&
                other.name == this.name && other.type == this.type &&
                other.smartAccessEnabled == this.smartAccessEnabled
    }


    /**
     * identifier is what gets compared with Connection.protocol when filtering.
     */
    enum class Protocol(val identifier: String) {
        UDP("openvpn_udp"),

        TCP("openvpn_tcp"),

        IKEV2("ikev2_ipsec"),

        NORDLYNX("nordlynx"),

        PROXY("proxy"),

        PROXY_TRHEADBLOCK("proxy_ssl")
    }
}
