package unnamed;

/**
 * A value posted through a LiveData that is to be acted on once: the first observer to take it
 * marks it handled, so a re-delivery (a new observer, a configuration change) skips it.
 */
public final class SingleEvent<T> {
    public final T value;
    public boolean handled;

    public SingleEvent(T value) {
        this.value = value;
    }
}
