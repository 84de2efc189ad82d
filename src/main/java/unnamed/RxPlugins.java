package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * The global hooks of the app's reactive operators: an error that can no longer reach a
 * downstream (it came after termination) goes to onError, a task handed to a scheduler passes
 * through onSchedule. Both are the served RxJava's plugin hooks, so a handler set there
 * (RxJavaPlugins.setErrorHandler, setScheduleHandler) sees the app's operators too.
 */
public final class RxPlugins {
    private RxPlugins() {
    }

    /** With no handler set, prints the error and hands it to the thread's uncaught-exception handler. */
    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** The task to schedule, or the one the schedule handler wraps it in. */
    public static Runnable onSchedule(Runnable run) {
        return RxJavaPlugins.onSchedule(run);
    }
}
