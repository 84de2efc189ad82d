package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/** The AppMeasurement component that runs the measurement service's background work on its worker thread. */
public final class Scheduler {
    public HandlerThread worker;

    /** Starts the worker thread, once. */
    public final void init() {
        if (worker != null) {
            throw new IllegalStateException("Can't initialize twice");
        }
        worker = new HandlerThread("Measurement Worker");
        worker.start();
    }

    /** Runs the task on the worker thread, starting the thread first if it is not running. */
    public final synchronized void execute(Runnable task) {
        if (worker == null) {
            init();
        }
        new Handler(worker.getLooper()).post(task);
    }

    /** Work that touches the service's state must run on the worker thread. */
    public final void checkOnWorkerThread() {
        if (worker != null && Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
