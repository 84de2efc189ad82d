package unnamed;

import android.os.Handler;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A scheduler that runs its work on one Handler's thread (AndroidThreads.mainThread(): the main
 * looper's). Delayed work waits on RxJava's timer and is then posted to the handler.
 */
public final class MainThreadScheduler extends Scheduler {
    public final Handler handler;
    private final Scheduler executor;

    public MainThreadScheduler(Handler handler) {
        this.handler = handler;
        this.executor = Schedulers.from(command -> {
            if (!handler.post(command)) {
                // The looper has quit: the work can no longer run where it belongs.
                throw new java.util.concurrent.RejectedExecutionException("Handler's looper has quit");
            }
        });
    }

    @Override
    public Worker createWorker() {
        return executor.createWorker();
    }
}
