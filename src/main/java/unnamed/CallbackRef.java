package unnamed;

import com.opera.api.Callback;

/**
 * Holds a callback until it is released (DispatchingCallback kind 1 of compute releases it when a
 * step reports false); a released reference delivers nothing.
 */
public final class CallbackRef<T> {
    public Callback<T> callback;

    public CallbackRef(Callback<T> callback) {
        this.callback = callback;
    }

    /** Hands the value to the callback while it is held. */
    public final void deliver(T value) {
        Callback<T> held = callback;
        if (held != null) {
            held.onResult(value);
        }
    }

    public final void release() {
        callback = null;
    }
}
