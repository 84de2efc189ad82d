package unnamed;

/**
 * The app's connection to the billing service: state 0 is disconnected; the ready listener is told
 * once the service is ready (CallbackDispatcher kind 15).
 */
public final class BillingConnection {
    public final ReadyListener readyListener;
    public int state;

    public BillingConnection(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    public final void setState(int state) {
        this.state = state;
    }

    /** Told when billing is ready. */
    public interface ReadyListener {
        void onReady();
    }
}
