/*
 * Singleton supplier whose get returns the result of load() on FlagProvider's shared provider.
 */
package unnamed;

import java.util.List;

public final class FlagSupplier implements FlagsSupplier2 {
    public static final FlagSupplier INSTANCE = new FlagSupplier();

    @Override
    public final Object get() {
        List flags = FlagRegistry.FLAGS;
        return FlagProvider.INSTANCE.get().load();
    }
}
