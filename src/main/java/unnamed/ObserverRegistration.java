package unnamed;

/**
 * A listener registration of a Play services client (FeatureCheckApiCall reads it from the
 * client's registrations): the subject, its listener and a cleanup runnable. This class never runs
 * the cleanup itself.
 */
public final class ObserverRegistration {
    public final ValueSource<Object, ?> subject;
    public final ValueListener<Object, ?> listener;
    public final Runnable cleanup;

    public ObserverRegistration(ValueSource<Object, ?> subject, ValueListener<Object, ?> listener, Runnable cleanup) {
        this.subject = subject;
        this.listener = listener;
        this.cleanup = cleanup;
    }
}
