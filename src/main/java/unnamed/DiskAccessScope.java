package unnamed;

import android.os.StrictMode;

/**
 * Lets the current thread read from disk until closed, whatever its StrictMode policy; close puts
 * the thread's earlier policy back.
 */
public final class DiskAccessScope implements AutoCloseable {
    public final StrictMode.ThreadPolicy previous;

    private DiskAccessScope(StrictMode.ThreadPolicy previous) {
        this.previous = previous;
    }

    public static DiskAccessScope open() {
        return new DiskAccessScope(StrictMode.allowThreadDiskReads());
    }

    @Override
    public final void close() {
        StrictMode.setThreadPolicy(previous);
    }
}
