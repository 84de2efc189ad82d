package unnamed;

/** Holds the supplier of the flag set SettingsProvider reads; the set is made once, on first use. */
public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();

    public final Supplier2 supplier = LazySuppliers.memoize(new ConstantSupplier2(new FlagSet()));

    private FlagHolder() {
    }
}
