package unnamed;

/** Gives a value of type T each time it is asked. */
public interface Supplier3<T> {
    T get();
}
