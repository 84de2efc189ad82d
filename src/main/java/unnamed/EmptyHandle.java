package unnamed;

/**
 * The subscription handed to a subscriber that gets nothing more than a completion or an error
 * right away: requests and cancels have nothing to act on.
 */
public enum EmptyHandle implements SubscriberCallbacks {
    INSTANCE;

    @Override
    public void request(long n) {
        if (n <= 0) {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new IllegalArgumentException("n > 0 required but it was " + n));
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public String toString() {
        return "EmptySubscription";
    }
}
