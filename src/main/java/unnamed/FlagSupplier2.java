/*
 * A shared singleton whose supply call asks LazyProvider2's instance for its flag value on every
 * call.
 */
package unnamed;

import java.util.List;

public final class FlagSupplier2 implements ValueSupplier {
    public static final FlagSupplier2 INSTANCE = new FlagSupplier2();

    @Override
    public final Object supply() {
        List list = ServiceConstants2.FLAGS;
        return LazyProvider2.INSTANCE.get().flagValue();
    }
}
