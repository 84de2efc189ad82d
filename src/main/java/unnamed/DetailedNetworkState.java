package unnamed;

/** The active network's detailed connection state (android.net.NetworkInfo.DetailedState) as reported. */
public enum DetailedNetworkState {
    UNSPECIFIED,
    IDLE,
    SCANNING,
    CONNECTING,
    AUTHENTICATING,
    OBTAINING_IPADDR,
    CONNECTED,
    SUSPENDED,
    DISCONNECTING,
    DISCONNECTED,
    FAILED,
    BLOCKED,
    VERIFYING_POOR_LINK,
    CAPTIVE_PORTAL_CHECK
}
