/*
 * Pairs a server name with its IP address; equality compares both.
 */
package ikev2.network.sdk.entities

data class IKEv2Server(val serverName: String, val serverIP: String)
