/*
 * Process-wide supplier whose get returns one memoized default Stoppable, cast to Stoppable on
 * every call.
 */
package unnamed;

public final class StoppableSupplier implements Supplier2 {
  public static final StoppableSupplier instance = new StoppableSupplier();
  public final Supplier2 delegate = LazySuppliers.memoize(new ConstantSupplier2(new DefaultStoppable()));

  @Override
  public final Object get() {
    return (Stoppable)delegate.get();
  }
}
