/*
 * Shared supplier that returns the current value read from the flags of MeasurementFlagsHolder.
 */
package unnamed;

import java.util.List;

public final class MeasurementFlagSupplier implements ValueSupplier {
    public static final MeasurementFlagSupplier INSTANCE = new MeasurementFlagSupplier();

    @Override
    public final Object get() {
        // Reading this static field makes sure the FlagRegistry class is initialized before the
        // value is read.
        List names = FlagRegistry.names;
        return MeasurementFlagsHolder.flags.get().readValue();
    }
}
