package unnamed;

/** Gives a value of type T each time it is asked. */
public interface Supplier2<T> {
    T get();
}
