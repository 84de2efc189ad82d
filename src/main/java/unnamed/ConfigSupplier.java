/*
 * Singleton flags supplier whose get() returns the value currently held by the object in
 * FlagProvider.SUPPLIER.
 */
package unnamed;

import java.util.List;

public final class ConfigSupplier implements FlagsSupplier2 {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public Object get() {
        List entries = ServiceConstants2.ENTRIES;
        return FlagProvider.SUPPLIER.get().getValue();
    }
}
