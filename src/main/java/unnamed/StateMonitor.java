package unnamed;

/** Watches a state for its clients; each change asks the client to refresh what it shows. */
public final class StateMonitor {

    /** Refreshes what it shows from the watched state (SwitchingCallbackAdapter observer kind 2). */
    public interface Client {
        void refresh();
    }
}
