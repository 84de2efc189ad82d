package unnamed;

/**
 * Has no members of its own; all behaviour comes from guava's AbstractFuture (its trusted-future base is package-private).
 */
public final class DeferredValue<V> extends com.google.common.util.concurrent.AbstractFuture<V> {
}
