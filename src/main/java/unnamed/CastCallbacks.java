package unnamed;

/** The listeners a cast device client is made with (CastApiAdapter's constructor). */
public final class CastCallbacks {
    private CastCallbacks() {}

    /** Hears the device's status. */
    public interface StatusListener {
    }

    /** Hears the client's events; kept as the adapter's callbacks. */
    public interface ClientListener extends CastListenerBase {
    }
}
