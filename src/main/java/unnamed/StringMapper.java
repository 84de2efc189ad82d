/*
 * Turns one string into another through its single method, transform.
 */
package unnamed;

public interface StringMapper<T> {
    String transform(String input);
}
