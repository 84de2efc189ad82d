package unnamed;

/** A provider of the VPN controller (BrowserFragmentFactory reads it only when it builds something). */
public interface VpnServiceProvider extends Provider4 {
}
