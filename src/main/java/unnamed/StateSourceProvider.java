package unnamed;

/** A provider of the VPN state source (ComponentFactory reads it only when it builds something). */
public interface StateSourceProvider extends Provider4 {
}
