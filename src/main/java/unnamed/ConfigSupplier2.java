/*
 * Singleton supplier whose get returns the flags of whatever LazyProvider2.INSTANCE yields,
 * fetched anew on each call.
 */
package unnamed;

import java.util.List;

public final class ConfigSupplier2 implements FlagsSupplier2 {
    public static final ConfigSupplier2 INSTANCE
            = new ConfigSupplier2();

    @Override
    public final Object get() {
        List entries = ServiceConstants2.entries;
        return LazyProvider2.INSTANCE.get().getFlags();
    }
}
