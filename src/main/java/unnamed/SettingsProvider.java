/*
 * Singleton provider whose get returns the value of the FlagSet that FlagHolder's supplier
 * currently gives.
 */
package unnamed;

import java.util.List;

public final class SettingsProvider implements FlagsSupplier2, Provider4 {
    public static final SettingsProvider INSTANCE = new SettingsProvider();

    @Override
    public Object get() {
        List memoryCacheSettings = ServiceConstants2.ENTRIES;
        return ((FlagSet) FlagHolder.INSTANCE.supplier.get()).value();
    }
}
