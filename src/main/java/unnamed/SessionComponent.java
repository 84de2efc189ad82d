package unnamed;

/**
 * A part of the measurement service that works for one host (a MeasurementHost): it runs on the
 * host's worker thread and only once the host has set it up.
 */
public class SessionComponent {
    /** The MeasurementHost this component belongs to. */
    public final Object host;
    public boolean initialized;

    public SessionComponent(Object host) {
        this.host = host;
    }

    /** Work on the component runs on the host's worker thread. */
    public final void verifyThread() {
        ((MeasurementHost) this.host).scheduler().checkOnWorkerThread();
    }

    /** The component must have been set up. */
    public final void verifyInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** The host must exist before the component is used. */
    public final void prepare() {
        MeasurementHost.checkComponent(this.host);
    }
}
