package unnamed;

/**
 * Front of a ranging (Wi-Fi RTT) request queue, as TaskRunnable13 kind 0 reads it: a queued
 * request is a {@link Request}; a {@link PendingRequest} is one waiting to be sent, and
 * dispatching it runs the action it was queued with.
 */
public final class RttManagerProxy {

    /** A ranging request handed to the proxy. */
    public interface Request {
    }

    /** A request held until it can be sent; {@link #dispatch()} sends it. */
    public static class PendingRequest implements Request {
        public final Runnable action;

        public PendingRequest(Runnable action) {
            this.action = action;
        }

        public void dispatch() {
            if (action != null) {
                action.run();
            }
        }
    }
}
