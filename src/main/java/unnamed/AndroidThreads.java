package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The schedulers of Android's own threads. */
public final class AndroidThreads {
    private static volatile MainThreadScheduler mainThread;

    private AndroidThreads() {
    }

    /** A scheduler that delivers on the main (UI) thread; one instance for the process. */
    public static MainThreadScheduler mainThread() {
        MainThreadScheduler scheduler = mainThread;
        if (scheduler == null) {
            synchronized (AndroidThreads.class) {
                scheduler = mainThread;
                if (scheduler == null) {
                    scheduler = new MainThreadScheduler(new Handler(Looper.getMainLooper()));
                    mainThread = scheduler;
                }
            }
        }
        return scheduler;
    }
}
