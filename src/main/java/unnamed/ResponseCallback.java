package unnamed;

/**
 * Receives the bytes of an ad response for its target (ActionRunnable2 kind 8 stores them on the
 * target RequestHolder's request). Kind 7 hands a response's text to its target callback.
 */
public final class ResponseCallback {
    public final Object target;
    public final int kind;

    public ResponseCallback(Object target) {
        this(target, 0);
    }

    public ResponseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** A response's body, or null when the request failed. */
    public final void onResponse(byte[] body) {
        switch (this.kind) {
            case 7:
                // A provider config response (AdRequestLoader) goes to its ResultRouter as text.
                ((com.opera.api.Callback) this.target).onResult(body == null ? null : new String(body, java.nio.charset.StandardCharsets.UTF_8));
                break;
            default:
                break;
        }
    }
}
