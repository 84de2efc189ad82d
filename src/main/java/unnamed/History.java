package unnamed;

/** History loading as the callers see it (CallbackDispatcher6 kind 3). */
public final class History {
    private History() {
    }

    /** Loads history with the given parameters and runs done when it is finished. */
    public interface Loader {
        void load(HistoryParams params, Runnable done);
    }

    /** What a history load asks for; a caller hands it on to the loader unchanged. */
    public static final class HistoryParams {
    }
}
