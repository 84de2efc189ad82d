/*
 * Generic class with two type parameters and no members.
 */
package unnamed;

public final class TypedMap<K, V> {
}
