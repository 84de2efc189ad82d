package unnamed;

/**
 * The base of a struct type's values that can be frozen: a shared default instance is flagged
 * immutable before it is published, so that nobody changes it.
 *
 * @param <T> the struct type
 */
public abstract class FlagValue2<T extends FlagValue2<T>> {
    /** Set once the value may no longer change. */
    public boolean immutable;
}
