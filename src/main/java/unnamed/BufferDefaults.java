package unnamed;

/**
 * The default buffer size of the reactive streams: the system property "rx3.buffer-size", at
 * least 1, else 128.
 */
public final class BufferDefaults {
    public static final int bufferSize = Math.max(1, Integer.getInteger("rx3.buffer-size", 128));

    private BufferDefaults() {
    }
}
