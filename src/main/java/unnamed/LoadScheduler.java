package unnamed;

/**
 * Retries a failed load when the network comes back. The loader marks itself stopped after a
 * failed load and flushes: while stopped, it listens to the connectivity notifier, and on the
 * next connection it clears the mark and asks its listener to load again.
 */
public final class LoadScheduler implements NetworkStateNotifier.ConnectivityListener {
    /** Told when a failed load should be tried again. */
    public interface Listener {
        default void onRetry() {
        }
    }

    public final NetworkStateNotifier notifier;
    public final Listener listener;
    /** Set after a failed load, until it is retried. */
    public boolean stopped;

    public LoadScheduler(NetworkStateNotifier notifier, Listener listener) {
        this.notifier = notifier;
        this.listener = listener;
    }

    /** Listens to the network while stopped, and not otherwise. */
    public void flush() {
        if (stopped) {
            notifier.observers.add(this);
        } else {
            notifier.observers.remove(this);
        }
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        if (connected && stopped) {
            stopped = false;
            flush();
            listener.onRetry();
        }
    }
}
