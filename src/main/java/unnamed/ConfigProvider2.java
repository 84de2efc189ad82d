/*
 * Singleton supplier whose get returns the value of the object that LazyProvider2.INSTANCE
 * supplies.
 */
package unnamed;

import java.util.List;

public final class ConfigProvider2 implements FlagsSupplier2 {
    public static final ConfigProvider2 INSTANCE = new ConfigProvider2();

    @Override
    public Object get() {
        List entries = ServiceConstants2.ENTRIES;
        return LazyProvider2.INSTANCE.get().value();
    }
}
