/*
 * Holds a DiscoveryService reference and a shared logger named DiscoveryManager.
 */
package unnamed;

/**
* Discovery service manager.
*/
public final class DiscoveryController {
    public static final Origin2 LOGGER = new Origin2("DiscoveryManager");
    public final DiscoveryService service;

    public DiscoveryController(DiscoveryService _service) {
        service = _service;
    }
}
