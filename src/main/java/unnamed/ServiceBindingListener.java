package unnamed;

/**
 * Marks the service connection the shared binder binds through (BoundServiceConnection2); it
 * hears the service's connection and loss as a ServiceConnection does and passes them on to its
 * clients.
 */
public interface ServiceBindingListener {
}
