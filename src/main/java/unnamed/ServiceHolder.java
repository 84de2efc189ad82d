package unnamed;

/**
 * Keeps the given source as its delegate and adds nothing to the base stub.
 */
public final class ServiceHolder extends CallbackStub {
    public final TaskCompletionSource delegate;

    public ServiceHolder(TaskCompletionSource source) {
        this.delegate = source;
    }
}
