package unnamed;

/**
 * The IStatusCallback stub that completes a TaskCompletionSource with the Status it receives.
 */
public final class DelegateHolder extends StatusCallbackStub {
    public final TaskCompletionSource delegate;

    public DelegateHolder(TaskCompletionSource delegate) {
        this.delegate = delegate;
    }
}
