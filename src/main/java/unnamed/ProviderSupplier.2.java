package unnamed;

import java.util.List;

/**
 * Stateless singleton; every get() asks the flag provider to resolve again.
 */
public final class ProviderSupplier implements ValueSupplier {

    public static final ProviderSupplier INSTANCE;

    static {
        ProviderSupplier instance = new ProviderSupplier();
        INSTANCE = instance;
    }

    @Override
    public final Object get() {
        List flags = FlagRegistry.FLAGS;
        return LazyFlagProvider.INSTANCE.get().resolve();
    }
}
