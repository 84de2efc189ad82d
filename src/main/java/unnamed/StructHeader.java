package unnamed;

/**
 * The header in front of each encoded struct: its size in bytes and its version (for an array,
 * the element count).
 */
public final class StructHeader {
    public final int size;
    public final int version;

    public StructHeader(int size, int version) {
        this.size = size;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StructHeader)) {
            return false;
        }
        StructHeader other = (StructHeader) o;
        return other.size == size && other.version == version;
    }

    @Override
    public int hashCode() {
        return 31 * size + version;
    }
}
