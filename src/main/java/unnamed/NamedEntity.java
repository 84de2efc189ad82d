/*
 * Anything that exposes a name as a string through getName.
 */
package unnamed;

public interface NamedEntity<R> {
    String getName();
}
