/*
 * Runnable task that records the thread running it and sends failures to RxJava's global error
 * handler.
 */
package unnamed;

public final class TrackedFutureTask extends AbstractTask3 implements Runnable {
    public TrackedFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final void run() {
        this.runner = Thread.currentThread();
        try {
            this.runnable.run();
            this.runner = null;
        } catch (Throwable th) {
            this.runner = null;
            lazySet(AbstractTask3.FINISHED);
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(th);
        }
    }
}
