package ikev2.network.sdk.entities;

/** The states of an IKEv2 connection. */
public enum IKEv2ConnectionStatus {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    NO_NETWORK,
    UNAUTHORIZED,
    VPN_PERMISSION_NOT_GRANTED
}
