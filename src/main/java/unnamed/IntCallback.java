/*
 * Functional interface that receives a single int, usable as a lambda target.
 */
package unnamed;

@FunctionalInterface
public interface IntCallback {
    void accept(int value);
}
