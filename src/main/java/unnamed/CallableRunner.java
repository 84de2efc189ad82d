package unnamed;

import android.os.StrictMode;

import java.util.concurrent.Callable;

/**
 * Runs a short read of local state (preferences, small files) on the calling thread, with disk
 * reads allowed for that thread while it runs.
 */
public final class CallableRunner {
    private CallableRunner() {
    }

    public static <T> T run(Callable<T> callable) {
        StrictMode.ThreadPolicy previous = StrictMode.allowThreadDiskReads();
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            StrictMode.setThreadPolicy(previous);
        }
    }
}
