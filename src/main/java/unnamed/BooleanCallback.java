package unnamed;

/** Holder of the yes/no result receiver (CallbackAdapter7 implements Receiver). */
public final class BooleanCallback {
    private BooleanCallback() {
    }

    /** Receives a yes/no result. */
    public interface Receiver {
        void onResult(boolean value);
    }
}
