package unnamed;

/** Suppliers that make their value once. */
public final class LazySuppliers {

    private LazySuppliers() {
    }

    /** A supplier that asks supplier once, on the first get, and keeps the value. */
    public static Supplier2 memoize(Supplier2 supplier) {
        return NotificationBuilder2.memoize(supplier);
    }
}
