package unnamed;

/** Load errors handed to a listener (ActionRunnable2 kind 6 delivers one). */
public final class LoadErrorEvents {
    /** Hears of a failed load. */
    public interface Listener {
        void onError(Exception error);
    }

    /** Delivers load errors to its listener. */
    public static final class Dispatcher {
        public final Listener listener;

        public Dispatcher(Listener listener) {
            this.listener = listener;
        }
    }
}
