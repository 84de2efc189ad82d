package unnamed;

/**
 * Holds the supplier of the enabled check that SingletonSupplier reads; the check (the
 * log_event_and_bundle_v2 flag, the one EnabledCheck of the flag catalog) is made once, on first use.
 */
public final class EnabledCheckFlag {
    public static final EnabledCheckFlag INSTANCE = new EnabledCheckFlag();

    public final Supplier2 supplier = LazySuppliers.memoize(new ConstantSupplier2(new LogEventAndBundleFlags()));

    private EnabledCheckFlag() {
    }
}
