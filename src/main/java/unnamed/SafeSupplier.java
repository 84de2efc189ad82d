/*
 * Shared singleton supplier whose delegate is a ConstantSupplier2 over a SupplierSource, wrapped
 * by NotificationBuilder2.wrap.
 */
package unnamed;

public final class SafeSupplier implements Supplier2 {
    public static final SafeSupplier INSTANCE = new SafeSupplier();
    public final Supplier2 delegate;

    public SafeSupplier() {
        ConstantSupplier2 supplier = new ConstantSupplier2(new SupplierSource());
        this.delegate = NotificationBuilder2.wrap(supplier);
    }

    @Override
    public final Object get() {
        // The cast makes get throw ClassCastException unless the delegate yields a Validatable or
        // null.
        return (Validatable) this.delegate.get();
    }
}
