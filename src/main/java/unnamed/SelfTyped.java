package unnamed;

/**
 * T is the implementing type itself, so users can take or return the concrete type.
 */
public interface SelfTyped<T extends SelfTyped<T>> {
    // Nothing to provide, this is a type-only interface.
}
