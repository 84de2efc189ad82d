package unnamed;

import android.os.StrictMode;

/**
 * Lets the current thread read the disk until closed, then puts the thread's previous strict
 * mode policy back.
 */
public final class ScopedResource implements AutoCloseable {
    private final StrictMode.ThreadPolicy previous;

    private ScopedResource(StrictMode.ThreadPolicy previous) {
        this.previous = previous;
    }

    public static ScopedResource acquire() {
        return new ScopedResource(StrictMode.allowThreadDiskReads());
    }

    @Override
    public void close() {
        StrictMode.setThreadPolicy(previous);
    }
}
