package unnamed;

/**
 * A value made on first use and kept: by {@link #create()}, which a subclass overrides, or by the
 * initializer it is given. Safe to use from several threads; the value is made once.
 */
public class LazyValue<T> {
    private static final Object UNSET = new Object();

    private final Producer<? extends T> initializer;
    private volatile Object value = UNSET;

    public LazyValue() {
        this.initializer = null;
    }

    public LazyValue(Producer<? extends T> initializer) {
        this.initializer = initializer;
    }

    /** Makes the value; called once, on the first get. */
    public T create() {
        return initializer.invoke();
    }

    @SuppressWarnings("unchecked")
    public final T get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = create();
                    value = result;
                }
            }
        }
        return (T) result;
    }

    public final T getValue() {
        return get();
    }

    /** Starts making the value on the executor, so a later get finds it made. */
    public final void install(java.util.concurrent.Executor executor) {
        executor.execute(this::get);
    }

    /** Whether the value has been made. */
    public final boolean isAvailable() {
        return value != UNSET;
    }
}
