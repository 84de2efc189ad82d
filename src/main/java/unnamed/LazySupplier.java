package unnamed;

/** Hands out a value made when it is first asked for. */
public interface LazySupplier<T> {
    T get();
}
