package unnamed;

/**
 * A passable object that wraps a result value and a {@link BarcodeWriterBase} object. It is a
 * local binder, so it goes to a remote ad service as the load's callback (AdManagerProxy writes it
 * into the request); no remote call is answered here (ads are a plain stand-in).
 */
public final class TaggedValue extends BinderBase {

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
