package unnamed;

import java.util.concurrent.BlockingQueue;

/**
 * A worker thread of the measurement (service is the AppMeasurement it works for): it runs the
 * tasks of its queue one after another until interrupted. A failure no task catches is logged by
 * CrashReporterHandler under the thread's name.
 */
public final class MeasurementWorker extends Thread {
    public final Object service;
    public final BlockingQueue<Runnable> queue;

    public MeasurementWorker(Object service, String name, BlockingQueue<Runnable> queue) {
        super(name);
        this.service = service;
        this.queue = queue;
        setUncaughtExceptionHandler(new CrashReporterHandler(this, name));
    }

    @Override
    public final void run() {
        while (true) {
            Runnable task;
            try {
                task = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            task.run();
        }
    }
}
