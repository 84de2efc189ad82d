package unnamed;

public final class SingletonProvider implements ValueSupplier, Provider4 {

    public final ValueSupplier delegate;

    public static final SingletonProvider INSTANCE = new SingletonProvider();

    public SingletonProvider() {
        DefaultConfigValue value = new DefaultConfigValue();
        InstanceSupplier instanceSupplier = new InstanceSupplier(value);
        // Every get goes through this one memoized delegate, built at construction.
        delegate = Suppliers.memoize(instanceSupplier);
    }

    @Override
    public final Object get() {
        // The cast requires the delegate to yield a ConfigValue.
        return (ConfigValue) delegate.get();
    }
}
