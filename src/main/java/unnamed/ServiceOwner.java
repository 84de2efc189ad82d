package unnamed;

/**
 * Told when the process hosting a bound service dies, so that it can drop the service and bind
 * again on its next request.
 */
public interface ServiceOwner {
    void onBinderDied();
}
