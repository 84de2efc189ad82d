/*
 * Supplier whose get returns, as a boxed Boolean, whether the stoppable held by
 * StoppableSupplier's delegate is stopped; one shared instance serves every caller.
 */
package unnamed;

import java.util.List;

public final class ProtoDataFactory implements FlagsSupplier2 {
    @Override
    public final Object get() {
        List list = ServiceConstants2.entries;
        return ((Stoppable) StoppableSupplier.instance.delegate.get()).isStopped();
    }

    public static final ProtoDataFactory instance = new ProtoDataFactory();
}
