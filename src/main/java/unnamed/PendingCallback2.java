package unnamed;

import com.opera.api.Callback;

/**
 * Pairs a callback with its AuthTokenManager and holds no behaviour of its own.
 */
public final class PendingCallback2 {
    public final AuthTokenManager owner;
    public final Callback callback;

    public PendingCallback2(AuthTokenManager owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    /** The callbacks waiting for the same answer (ResultHandler kind 9 adds each one). */
    public final java.util.ArrayList<Callback> callbacks = new java.util.ArrayList<>();
}
