package unnamed;

/**
 * The view mapping's types. SpanSizeLookup is a Mapper; no file calls anything through the type.
 */
public final class ViewMapping {
    private ViewMapping() {
    }

    /** Implemented by SpanSizeLookup. The files call no member through this type. */
    public interface Mapper {
    }
}
