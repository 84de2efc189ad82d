package unnamed;

/**
 * Receives the bytes of an ad response for its target (ActionRunnable2 kind 8 stores them on the
 * target RequestHolder's request).
 */
public final class ResponseCallback {
    public final Object target;

    public ResponseCallback(Object target) {
        this.target = target;
    }
}
