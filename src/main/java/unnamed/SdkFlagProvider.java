/*
 * Singleton supplier whose get returns the value from LazyProvider2.INSTANCE.get(), converted to
 * int and returned boxed.
 */
package unnamed;

import java.util.List;

public final class SdkFlagProvider implements FlagsSupplier2 {

    public static final SdkFlagProvider INSTANCE = new SdkFlagProvider();
    @Override
    public final Object get() {
        List list = ServiceConstants2.ENTRIES;
        return (int) LazyProvider2.INSTANCE.get().getValue();
    }
}
