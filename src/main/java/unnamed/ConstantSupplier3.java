/*
 * Provider that returns the value fixed at construction on every get call, including null.
 */
package unnamed;

public final class ConstantSupplier3<T> implements javax.inject.Provider<T> {
    public final T value;

    public ConstantSupplier3(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return this.value;
    }
}
