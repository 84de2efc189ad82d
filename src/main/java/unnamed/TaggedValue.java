package unnamed;

/**
 * A passable object that wraps a result value and a {@link BarcodeWriterBase} object.
 */
public final class TaggedValue {

    public final BarcodeWriterBase handler;
    public final Object payload;

    /**
     * Both values are stored as given, with no null checks.
     */
    public TaggedValue(BarcodeWriterBase handler, Object payload) {
        this.handler = handler;
        this.payload = payload;
    }
}
