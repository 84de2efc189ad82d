package unnamed;

/**
 * An item of the VPN settings whose look follows the VPN connection (a location shows a pin while
 * the VPN is connected through it).
 */
public interface VpnStateItem {
    /** Whether the VPN is connected through this item. */
    boolean isConnected();
}
