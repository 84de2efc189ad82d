/*
 * Wraps a provider so that the first value it produces is cached and shared by later calls. It
 * uses double-checked locking on a volatile field, with a sentinel object meaning "not computed
 * yet".
 */
package unnamed;

public final class DoubleCheck2<T> implements ValueProvider3<T>, ValueProvider2 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile ValueProvider3<T> delegate;

    public DoubleCheck2(ValueProvider3<T> factory) {
        this.delegate = factory;
    }

    @SuppressWarnings("unchecked")
    public static <P extends ValueProvider3<T>, T> ValueProvider3<T> of(P delegate) {
        if (delegate instanceof DoubleCheck2) {
            return delegate;
        }
        return new DoubleCheck2<T>((ValueProvider3<T>) delegate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get2() {
        Object result = instance;
        // The unlocked read serves the common fast path. The second read under the lock stops two
        // threads from both calling the delegate.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get2();
                    Object current = instance;
                    // If the delegate call re-entered get2 on this thread and stored a value, a
                    // different result here signals a dependency cycle and fails. An identical
                    // result is accepted.
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // The delegate is dropped once the value is stored, since it is never called
                    // again.
                    delegate = null; // Release reference to delegate
                }
            }
        }
        return (T) result;
    }

    /** The same scoped value, read as a ValueProvider2 (the lazy form of this provider). */
    @Override
    public T get() {
        return get2();
    }
}
