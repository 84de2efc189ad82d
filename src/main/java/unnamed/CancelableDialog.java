package unnamed;

/** A dialog that a cancel button click cancels (ActionClickListener4 kind 0). */
public interface CancelableDialog {
    void cancel();
}
