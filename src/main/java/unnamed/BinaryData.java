package unnamed;

/**
 * A block of bytes a message hands across by handle (a shared memory region) rather than inline:
 * DataBlock carries one with its size. EmptyData is the one that stands for no region.
 */
public interface BinaryData {
    /** Whether this stands for a real region (EmptyData does not). */
    boolean isValid();
}
