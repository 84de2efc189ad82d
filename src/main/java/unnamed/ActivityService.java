package unnamed;

/**
 * A service of the browser activity, looked up by its class (ProviderSupplier2 kind 0). No caller
 * uses any member of it, so it names none.
 */
public interface ActivityService {
}
