package unnamed;

/**
 * The service a VPN settings row is bound to: opens the VPN settings page, with the given setting
 * ids highlighted (none for the page itself).
 */
public interface VpnSettingsPage extends Settable {
    void openVpnSettings(int... highlightIds);
}
