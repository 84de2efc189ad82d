package unnamed;

/**
 * Holds a TaskCompletionSource where a DelegateBase is expected.
 */
public final class DelegateHolder extends DelegateBase {
    public final TaskCompletionSource delegate;

    public DelegateHolder(TaskCompletionSource delegate) {
        this.delegate = delegate;
    }
}
