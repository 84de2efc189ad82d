/*
 * Singleton supplier whose get reads the current flag values from FlagRegistry.INSTANCE's
 * supplier, fresh on every call, and returns their value.
 */
package unnamed;

import java.util.List;

public final class LazyProtoSource
        implements FlagsSupplier2 {
    public static final LazyProtoSource instance = new LazyProtoSource();

    @Override
    public final Object get() {
        List values = ServiceConstants2.VALUES;
        return ((FlagValues) FlagRegistry.INSTANCE.supplier.get()).value();
    }
}
