/*
 * Generic callback that takes one value of type T and returns nothing.
 */
package unnamed;

public interface Consumer2<T> {
    void accept(T value);
}
