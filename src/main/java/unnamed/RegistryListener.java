package unnamed;

/**
 * A listener kept in a ListenerRegistry; registration targets take it (ListenerRegistry.Target).
 */
public interface RegistryListener {
}
