package unnamed;

/**
 * Find in page of one page, run by the engine: the engine's handle of it, the text searched for
 * and the number of the last request. The listener is told of results until it is cleared.
 */
public final class NativeFindInPageHandler {

    /** Told of the results of a search. */
    public interface Listener {
        void onResult(int requestId, int matches, int activeMatch, boolean finalUpdate);
    }

    public final long nativePtr;
    public String query = "";
    public int requestId;
    public Listener listener;

    public NativeFindInPageHandler(long nativePtr, Listener listener) {
        this.nativePtr = nativePtr;
        this.listener = listener;
    }
}
