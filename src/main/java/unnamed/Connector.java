package unnamed;

/**
 * Reads the measurement flag overrides (ConfigHolder3: the stored flag configuration, or the
 * overrides file of a development build); as a supplier it gives those overrides.
 */
public interface Connector extends Supplier4 {
    Object readFlagOverrides();

    @Override
    default Object get() {
        return readFlagOverrides();
    }
}
