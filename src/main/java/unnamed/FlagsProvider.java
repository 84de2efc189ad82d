/*
 * Singleton supplier that returns the current value held by the FlagStore instance.
 */
package unnamed;

import java.util.List;

public final class FlagsProvider implements FlagsSupplier2, Provider4 {
    public static final FlagsProvider INSTANCE = new FlagsProvider();

    @Override
    public final Object get() {
        List flags = ServiceConstants2.FLAGS;
        return FlagStore.INSTANCE.get().value();
    }
}
