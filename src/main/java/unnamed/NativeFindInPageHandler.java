package unnamed;

/**
 * Find in page of one page, run by the engine: the engine's handle of it, the text searched for
 * and the number of the last request. It observes its page's content, whose find replies the
 * listener is told of until it is cleared.
 */
public final class NativeFindInPageHandler extends ColorCallbackBase {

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

    /** The engine's reply to a search of its page (ChromiumContent.findReply): told to the listener. */
    @Override
    public void onFindReply(int requestId, int numberOfMatches, int activeMatchOrdinal) {
        if (listener != null) {
            listener.onResult(requestId, numberOfMatches, activeMatchOrdinal, true);
        }
    }
}
