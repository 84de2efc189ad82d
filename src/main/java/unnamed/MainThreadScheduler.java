package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/**
 * Runs work on a Handler's thread (the main thread for the app's "observe on main" steps). Each
 * worker tags its messages with itself, so releasing the worker drops all of its pending work.
 */
public final class MainThreadScheduler extends Scheduler3 {
    public final Handler handler;

    public MainThreadScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    @Override
    public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        if (run == null || unit == null) {
            throw new NullPointerException("run == null || unit == null");
        }
        HandlerTask task = new HandlerTask(handler, run);
        handler.postDelayed(task, Math.max(0L, unit.toMillis(delay)));
        return task;
    }

    /** Posts its tasks to the handler; once released, it takes no more and drops the pending ones. */
    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null || unit == null) {
                throw new NullPointerException("run == null || unit == null");
            }
            HandlerTask task = new HandlerTask(handler, run);
            if (disposed) {
                task.release();
                return task;
            }
            Message message = Message.obtain(handler, task);
            // The worker is the message's token, so release can remove all of its messages.
            message.obj = this;
            handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));
            // A release that raced with the send removes the task again.
            if (disposed) {
                handler.removeCallbacks(task);
                task.release();
            }
            return task;
        }

        @Override
        public void release() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isReady() {
            return disposed;
        }
    }

    /** One task posted to the handler; releasing it removes it if it has not run. */
    public static final class HandlerTask implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable delegate;
        public volatile boolean disposed;

        public HandlerTask(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            if (!disposed) {
                delegate.run();
            }
        }

        @Override
        public void release() {
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isReady() {
            return disposed;
        }
    }
}
