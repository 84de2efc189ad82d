package unnamed;

/** A VPN settings configuration as the VPN settings model receives it (CallbackDispatcher kind 20). */
public final class VpnConfig {
}
