package unnamed;

/** A subscriber's hold on a stream: how many more items it wants, or that it wants none. */
public interface SubscriberCallbacks {
    void request(long n);

    void cancel();
}
