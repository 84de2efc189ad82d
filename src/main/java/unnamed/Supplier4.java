package unnamed;

/** Gives a value of type T each time it is asked. */
public interface Supplier4<T> {
    T get();
}
