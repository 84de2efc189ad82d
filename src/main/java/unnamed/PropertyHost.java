package unnamed;

/** Holder of the property reader (DispatchAdapter2 implements Getter). */
public final class PropertyHost {
    private PropertyHost() {
    }

    /** Reads a property's current value by its key. */
    public interface Getter {
        Object read(PropertyKey key);
    }
}
