package unnamed;

import android.os.Looper;

/** Checks that a call runs on the main thread. */
public final class MainThreadCheck {

    private MainThreadCheck() {
    }

    /** Throws IllegalStateException with message when called from another thread. */
    public static void ensure(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
