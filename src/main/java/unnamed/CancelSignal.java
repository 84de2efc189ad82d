package unnamed;

/** A signal that an operation was called off. */
public final class CancelSignal {
    private CancelSignal() {
    }

    /** Hears when the operation is called off. */
    public interface OnCancelListener {
        void onCancel();
    }
}
