package unnamed;

/** An operation waiting to be completed; finish() completes it (DispatchRunnable5 kind 23). */
public interface PendingOperation {
    void finish();
}
