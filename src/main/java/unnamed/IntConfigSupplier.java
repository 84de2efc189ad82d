/*
 * Singleton supplier that returns a long config value from LazyProvider2 narrowed to int, so
 * values outside the int range lose their high bits.
 */
package unnamed;

import java.util.List;

public final class IntConfigSupplier implements FlagsSupplier2 {
    public static final IntConfigSupplier INSTANCE = new IntConfigSupplier();

    @Override
    public final Object zza() {
        List list = ServiceConstants2.FLAGS;
        return Integer.valueOf((int) LazyProvider2.INSTANCE.zza().getLongValue());
    }
}
