package unnamed;

/**
 * A piece of pushed content as it is kept: its format version and its raw bytes
 * (TaskRunner4 kind 8 writes it out through ContentSerializer).
 */
public final class PushedContent {
    public final int version;
    public final byte[] data;

    public PushedContent(int version, byte[] data) {
        this.version = version;
        this.data = data;
    }
}
