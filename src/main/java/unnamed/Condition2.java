/*
 * Declares a single yes or no check that implementers answer through isMet.
 */
package unnamed;

public interface Condition2 {
    boolean isMet();
}
