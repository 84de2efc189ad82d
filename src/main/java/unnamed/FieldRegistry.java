package unnamed;

/**
 * Accessors registered by field name (NewsFeedUtils.putAndCreateSet puts them in a name map).
 */
public final class FieldRegistry {
    private FieldRegistry() {}

    /** A field's accessor, kept in the map under the field's name. */
    public interface Accessor {
    }
}
