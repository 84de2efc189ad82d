package unnamed;

/**
 * Holds the flag reader FlagsSupplierImpl asks on every read: one shared instance, made once on
 * first use (as LazyProvider2 holds the measurement flags).
 */
public final class FlagsRegistry {
    public static final FlagsRegistry holder = new FlagsRegistry();

    public final Supplier2 instance = LazySuppliers.memoize(new ConstantSupplier2(PlaceholderCodec.instance));
}
