package unnamed;

/** Carries a result to whoever waits for it (CallbackDispatcher kind 28 hands it to the receiver). */
public final class ResultBridge {
    private ResultBridge() {
    }

    public interface Receiver {
        void onResult(Object value);
    }
}
