package unnamed;

/**
 * A value made on first use by {@link #create()} and kept: every {@link #get()} after the first
 * returns the same object. Safe to call from several threads; the value is made once.
 */
public abstract class ActivityWrapper<T> {
    /** Marks a wrapper whose value has not been made yet. */
    public static final Object instance = new Object();

    private volatile Object value = instance;

    /** Makes the value; called once, on the first get(). */
    public abstract T create();

    /** Whether the value has been made; never makes it. */
    public final boolean isCreated() {
        return this.value != instance;
    }

    /** The value if it has been made, else null; never makes it. */
    @SuppressWarnings("unchecked")
    public final T getIfCreated() {
        Object result = this.value;
        return result != instance ? (T) result : null;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        Object result = this.value;
        if (result == instance) {
            synchronized (this) {
                result = this.value;
                if (result == instance) {
                    result = create();
                    this.value = result;
                }
            }
        }
        return (T) result;
    }

    /** Hands the value to action only if it has been made already; never makes it. */
    @SuppressWarnings("unchecked")
    public final void ifCreated(java.util.function.Consumer<? super T> action) {
        Object result = this.value;
        if (result != instance) {
            action.accept((T) result);
        }
    }
}
