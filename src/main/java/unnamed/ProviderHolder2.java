/*
 * Shared singleton whose get returns the value of a ConstantSupplier2 over a new ProviderFactory2,
 * wrapped by LazySuppliers.memoize and cast to ProviderValue, so a value of another type throws
 * ClassCastException.
 */
package unnamed;

public final class ProviderHolder2 implements Supplier2 {
    public static final ProviderHolder2 INSTANCE = new ProviderHolder2();
    public final Supplier2 supplier;

    public ProviderHolder2() {
        ProviderFactory2 providerFactory = new ProviderFactory2();
        ConstantSupplier2 constantSupplier2 = new ConstantSupplier2(providerFactory);
        this.supplier = LazySuppliers.memoize(constantSupplier2);
    }

    @Override
    public final Object get() {
        return (ProviderValue) supplier.get();
    }
}
