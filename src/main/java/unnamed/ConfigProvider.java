package unnamed;

/**
 * Lazily builds a derived client from the shared default; the shared instance itself is not
 * modified.
 */
public final class ConfigProvider extends LazyValue {
    @Override
    public final Object create() {
        dv5 dv = (dv5) SharedClients.instance.defaultClient.get();
        // Throws NullPointerException if the shared default is null.
        dv.getClass();
        // Builds a copy of the shared instance with two builder fields changed.
        dv5.a builder = new dv5.a(dv);
        builder.k = null;
        builder.h = true;
        return new dv5(builder);
    }
}
