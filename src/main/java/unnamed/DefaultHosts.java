package unnamed;

/** The handle values a message field holds before one is assigned. */
public final class DefaultHosts {
    /**
     * No handle (the invalid handle): written as none, which a non-nullable field refuses
     * (ProtoWriter.writeHandle).
     */
    public static final CloseableHandle DEFAULT_HOST = null;

    private DefaultHosts() {
    }
}
