/*
 * Holds two mutable ints that start as read index 0 and write index 1.
 */
package unnamed;

public final class IndexPair {
    public int readIndex = 0;
    public int writeIndex = 1;

    public IndexPair() {
    }
}
