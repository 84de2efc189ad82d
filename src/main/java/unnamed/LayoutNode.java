package unnamed;

/**
 * A connection to a browser engine child process (BackgroundTask4 releases the lowest ranked
 * one): its service, whether it is bound and released, and the callback told of its release.
 */
public final class LayoutNode {
    public ProcessService service;
    public final Object lock = new Object();
    public boolean bound;
    public boolean released;
    public Callback callback;

    /** Unbinds from the child process; the service is no longer reached through this connection. */
    public final void unbind() {
        bound = false;
        service = null;
    }

    /** Told once when a connection has been released. */
    public interface Callback {
        void onRelease(LayoutNode connection);
    }
}
