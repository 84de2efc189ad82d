package unnamed;

/**
 * The on-device processing of the sign-in provider's app events (the install ping and custom app
 * events): its work runs in BundledTaskRunnable kind 0 and DeferredAction4 kind 1, which hand the
 * events to OnDeviceProcessor / RemoteEventService. The class itself is the key Logger3 guards that
 * work with: once it has thrown, the steps are skipped.
 */
public final class EventProcessor {

    public static final EventProcessor INSTANCE = new EventProcessor();

    private EventProcessor() {
    }
}
