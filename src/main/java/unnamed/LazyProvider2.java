/*
 * Singleton supplier of the one MeasurementFlags object created with it: the constructor memoizes
 * a constant supplier, and get casts the result back to MeasurementFlags.
 */
package unnamed;

public final class LazyProvider2 implements Supplier2 {
    public static final LazyProvider2 INSTANCE = new LazyProvider2();
    public final Supplier2 delegate;

    public LazyProvider2() {
        Supplier2 memoize = LazySuppliers.memoize(new ConstantSupplier2(new MeasurementFlags()));
        this.delegate = memoize;
    }

    @Override
    public final MeasurementFlags get() {
        return (MeasurementFlags) this.delegate.get();
    }
}
