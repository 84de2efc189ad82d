package unnamed;

import java.util.List;

/**
 * Stateless singleton; every get() asks the flag provider to resolve again.
 */
public final class LazyFlagSupplier implements ValueSupplier {

    public static final LazyFlagSupplier INSTANCE;

    static {
        LazyFlagSupplier instance = new LazyFlagSupplier();
        INSTANCE = instance;
    }

    @Override
    public final Object get() {
        List flags = FlagRegistry.FLAGS;
        return LazyFlagProvider.INSTANCE.get().resolve();
    }
}
