package unnamed;

/**
 * A service of the browser activity's components, looked up by its class (ServiceSupplier2's
 * default kind); the activity holds none unless one is put in its components.
 */
public interface ComponentService {
}
