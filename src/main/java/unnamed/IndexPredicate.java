/*
 * A test on an int index, so a lambda can serve.
 */
package unnamed;

public interface IndexPredicate {
    boolean test(final int index);
}
