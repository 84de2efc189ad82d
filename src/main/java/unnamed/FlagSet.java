package unnamed;

/** A set of flags with one value (SettingsProvider's); with no configuration served it has none. */
public final class FlagSet {

    /** The flag's value; null while none is served. */
    public Object value() {
        return null;
    }
}
