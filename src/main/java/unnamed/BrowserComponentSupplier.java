package unnamed;

public final class BrowserComponentSupplier implements Supplier2, Provider4<Object> {
    public final int kind;
    public final Object source;

    public BrowserComponentSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int providerKind = this.kind;
        Object obj = this.source;
        // Only kind 2 is made (MediaSessionController); kinds 0 and 1 have no maker and stay out.
        switch (providerKind) {
            default:
                return new BadgeCountTracker((BrowserEventSink) obj);
        }
    }
}
