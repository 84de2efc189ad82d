/*
 * Hands out a single memoized value: the constructor wraps a new DelegatedValueImpl in a constant
 * supplier and memoizes it, and get casts what it yields to DelegatedValue.
 */
package unnamed;

public final class DelegatingProvider implements Supplier2 {
    public static final DelegatingProvider INSTANCE = new DelegatingProvider();
    public final Supplier2 supplier;

    @Override
    public final Object get() {
        return (DelegatedValue) this.supplier.get();
    }

    public DelegatingProvider() {
        this.supplier = NotificationBuilder2.memoize(new ConstantSupplier2(new DelegatedValueImpl()));
    }
}
