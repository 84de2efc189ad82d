package unnamed;

import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks waiting for one value (AddressListObserver.getAsync adds them): each gets the value
 * once when it is delivered, and a callback added after that gets it at once.
 */
public final class CallbackRegistry {
    /** Told without a value (CallbackForwarder hands the call on). */
    public interface Callback2 {
        void onCallback();
    }

    /** Guards value where it is set directly (AdListenerWrapper). */
    public final Object lock = new Object();
    public final List<Callback> callbacks = new ArrayList<>();
    public boolean delivered;
    public Object value;

    public final void addCallback(Callback callback) {
        if (delivered) {
            callback.onResult2(value);
            return;
        }
        callbacks.add(callback);
    }

    public final void deliver(Object value) {
        this.value = value;
        this.delivered = true;
        List<Callback> waiting = new ArrayList<>(callbacks);
        callbacks.clear();
        for (Callback callback : waiting) {
            callback.onResult2(value);
        }
    }
}
