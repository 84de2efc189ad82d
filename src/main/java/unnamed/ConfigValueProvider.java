/*
 * Singleton that, on each get, asks the shared MeasurementFlagsSupplier for its current object and
 * returns that object's value().
 */
package unnamed;

import java.util.List;

public final class ConfigValueProvider implements FlagsSupplier2 {
    public static final ConfigValueProvider INSTANCE = new ConfigValueProvider();

    @Override
    public final Object get() {
        List flags = ServiceConstants2.ENTRIES;
        return MeasurementFlagsSupplier.INSTANCE.get().value();
    }
}
