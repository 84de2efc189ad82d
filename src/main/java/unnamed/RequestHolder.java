package unnamed;

/**
 * An ad response request in flight: the request and the network call that serves it (null once
 * the call is cancelled or done).
 */
public final class RequestHolder {
    public final AdResponseLoader.Request request;
    public Call call;

    public RequestHolder(AdResponseLoader.Request request) {
        this.request = request;
    }
}
