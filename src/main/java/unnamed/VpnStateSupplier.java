package unnamed;

/** Supplies the VPN state source (AppFragmentFactory's vpnStateProvider). */
public interface VpnStateSupplier extends Provider4<VpnStateSource> {
}
