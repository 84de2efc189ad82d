/*
 * Delivers a fixed long value, boxed as a Long, to a callback each time it runs.
 */
package unnamed;

import com.opera.api.Callback;

public final class CallbackRunnable3 implements Runnable {
    public final Callback callback;
    public final long value;

    public CallbackRunnable3(Callback callback, long value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        Long boxed = value;
        callback.onResult2(boxed);
    }
}
