package unnamed;

import android.os.Looper;

/**
 * Thread assertions.
 */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** Fails with the message unless called on the main thread. */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
