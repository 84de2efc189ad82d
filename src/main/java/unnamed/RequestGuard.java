package unnamed;

/** Guards the response read of a ping: the pinger holds LOCK around it. */
public final class RequestGuard {
    /** The one lock every ping synchronizes on. */
    public static final Object LOCK = new Object();
}
