package unnamed;

/** The header of an encoded struct: its size in bytes and its version (or element count). */
public final class MojoHeader {
    public final int size;
    public final int version;

    public MojoHeader(int size, int version) {
        this.size = size;
        this.version = version;
    }
}
