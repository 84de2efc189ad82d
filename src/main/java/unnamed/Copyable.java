package unnamed;

/**
 * Implemented by classes that can produce a copy of themselves.
 */
public interface Copyable {

    /**
     * Creates a copy of this instance.
     *
     * @return the copy.
     */
    Copyable copy();
}
