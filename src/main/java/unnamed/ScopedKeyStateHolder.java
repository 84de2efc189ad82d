/*
 * A ViewStateHolder fixed to ScopedKey values, adding no members of its own.
 */
package unnamed;

public interface ScopedKeyStateHolder extends ViewStateHolder<ScopedKey> {
}
