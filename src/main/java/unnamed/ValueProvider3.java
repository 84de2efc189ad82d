/*
 * Generic supplier: get2 returns a value of type T.
 */
package unnamed;

public interface ValueProvider3<T> {
    T get2();
}
