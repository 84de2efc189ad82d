package unnamed;

/**
 * The service a DiscoveryController manages (cast device discovery). Nothing in the tree calls
 * into it; it is the controller's handle.
 */
public class DiscoveryService {
}
