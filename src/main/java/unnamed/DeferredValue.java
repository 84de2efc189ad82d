package unnamed;

/**
 * Has no members of its own; all behaviour comes from BaseFuture.Trusted.
 */
public final class DeferredValue<V> extends BaseFuture.Trusted<V> {
}
