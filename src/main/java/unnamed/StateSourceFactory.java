package unnamed;

/** A provider of the VPN state source (BrowserFragmentFactory reads it only when it builds something). */
public interface StateSourceFactory extends Provider4 {
}
