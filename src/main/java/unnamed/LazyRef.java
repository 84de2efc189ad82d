package unnamed;

/** A value got when it is first needed. */
public interface LazyRef<T> {
    T get();
}
