/*
 * When run, delivers the stored timestamp to the callback, boxed as a Long.
 */
package unnamed;

import com.opera.api.Callback;

public final class CallbackRunnable2 implements Runnable {
    public final Callback callback;
    public final long timestamp;

    public CallbackRunnable2(Callback callback, long timestamp) {
        this.callback = callback;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.callback.onResult2(Long.valueOf(this.timestamp));
    }
}
