/*
 * Stateless singleton supplier that, on every get, fetches the current FlagsSource from the
 * registry holder and returns that source's value.
 */
package unnamed;

import java.util.List;

public final class FlagsSupplierImpl implements FlagsSupplier2
{
    public static final FlagsSupplierImpl INSTANCE = new FlagsSupplierImpl();
    
    @Override
    public final Object get() {
        final List names = ServiceConstants2.names;
        return ((FlagsSource)(FlagsRegistry.holder.instance.get())).get();
    }
}
