/*
 * Shared supplier returning secondaryFlag from LazyProvider2's current instance on each get call.
 */
package unnamed;

import java.util.List;

public final class ServiceSupplier3 implements FlagsSupplier2 {
    public static final ServiceSupplier3 INSTANCE = new ServiceSupplier3();

    public ServiceSupplier3() {
    }

    @Override
    public Object get() {
        List list = ServiceConstants2.ENTRIES;
        return LazyProvider2.INSTANCE.get().secondaryFlag();
    }
}
