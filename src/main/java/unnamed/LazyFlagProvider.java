package unnamed;

/**
 * The holder of a lazily resolved flag (LazyFlagSupplier asks it again on every get()). With no
 * served configuration the flag resolves to no value.
 */
public final class LazyFlagProvider {
    public static final LazyFlagProvider INSTANCE = new LazyFlagProvider();

    public LazyFlagProvider get() {
        return this;
    }

    public Object resolve() {
        return null;
    }
}
