package unnamed;

/**
 * Holds the delegate and adds no behaviour of its own.
 */
public final class DelegatingTask extends SignInCallbacksStub {

    public final TaskDelegate delegate;

    public DelegatingTask(TaskDelegate delegate) {
        this.delegate = delegate;
    }
}
