package unnamed;

/**
 * initialize runs at most once, under the instance lock. Because UNINITIALIZED marks the unset
 * state, a null result is cached like any other value.
 */
public abstract class Lazy<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile T value = (T) UNINITIALIZED;

    /**
     * Posts the runnable if the value has already been initialized, otherwise schedules
     * a background task that initializes the value and takes care of the runnable.
     */
    public static void whenInitialized(final Lazy lazy, Runnable runnable) {
        if (lazy.value != UNINITIALIZED) {
            if (runnable != null) AppExecutors.post(runnable);
        } else {
            AppExecutors.INSTANCE.execute(() -> {
                lazy.get();
                if (runnable != null) AppExecutors.post(runnable);
            });
        }
    }

    public abstract T initialize();

    public final T get() {
        T value = this.value;

        // Once the value is set, reads take this volatile fast path without locking.
        if (value != UNINITIALIZED) return this.value;

        synchronized (this) {
            if (this.value == UNINITIALIZED) {
                this.value = this.initialize();
            }
            return this.value;
        }
    }

    /** The value if it has been made, else null; never makes it. */
    public final T peek() {
        T value = this.value;
        return value != UNINITIALIZED ? value : null;
    }

    /** Holds a lazy value (cell) for those that only look at it once it is made. */
    public static final class Holder<T> {
        public final Lazy<T> cell;

        public Holder(Lazy<T> cell) {
            this.cell = cell;
        }
    }
}
