/*
 * Singleton supplier whose get returns the current value of the flag that FlagSuppliers.SUPPLIER
 * provides.
 */
package unnamed;

import java.util.List;

public final class ConfigValueSupplier implements ValueSupplier {
    public static final ConfigValueSupplier INSTANCE = new ConfigValueSupplier();

    @Override
    public final Object get() {
        List defaults = ServiceConstants2.VALUES;
        return FlagSuppliers.SUPPLIER.get().currentValue();
    }
}
