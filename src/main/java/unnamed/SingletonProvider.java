/*
 * Supplies one lazily memoized ConfigValue. The constructor wraps a DefaultConfigValue in a
 * ConstantSupplier2 and passes it through LazySuppliers.memoize, get casts the delegate's result,
 * and INSTANCE is the shared instance.
 */
package unnamed;

public final class SingletonProvider implements ValueSupplier, Provider4 {

    public final Supplier2 delegate;

    public static final SingletonProvider INSTANCE = new SingletonProvider();

    public SingletonProvider() {
        DefaultConfigValue value = new DefaultConfigValue();
        ConstantSupplier2 instanceSupplier = new ConstantSupplier2(value);
        delegate = LazySuppliers.memoize(instanceSupplier);
    }

    @Override
    public final Object get() {
        return (ConfigValue) delegate.get();
    }
}
