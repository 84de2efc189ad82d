package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Schedulers of the app's streams that the reactive library does not bring: main() runs work on
 * the Android main thread, posted to its looper.
 */
public final class Schedulers {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final Scheduler MAIN =
            io.reactivex.rxjava3.schedulers.Schedulers.from(MAIN_HANDLER::post, false, true);

    private Schedulers() {
    }

    /** The main thread's scheduler: work runs in the order it was scheduled, one at a time. */
    public static Scheduler main() {
        return MAIN;
    }
}
