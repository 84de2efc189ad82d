package unnamed;

/**
 * The hold on a stream that has nothing to give: requests and cancels do nothing. A source that
 * signals an error or completion right away hands it to its subscriber first.
 */
public enum NoopDisposable implements SubscriberCallbacks {
    INSTANCE;

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }
}
