package unnamed;

/**
 * Groups a subject, its listener and a cleanup runnable. This class never runs the cleanup itself.
 */
public final class ObserverBinding {
    public final ValueSource<Object, ?> subject;
    public final ValueListener<Object, ?> listener;
    public final Runnable cleanup;

    public ObserverBinding(ValueSource<Object, ?> subject, ValueListener<Object, ?> listener, Runnable cleanup) {
        this.subject = subject;
        this.listener = listener;
        this.cleanup = cleanup;
    }
}
