/*
 * A mutable holder for a single int count.
 */
package unnamed;

public final class IntHolder {
    public int count;
}
