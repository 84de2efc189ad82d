package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a list of sync steps in order, telling a ProgressListener when it starts, how far it has
 * got (in percent) and when it is done.
 */
public final class SyncTaskRunner {
    public static final AtomicReference<SyncTaskRunner> instance = new AtomicReference<>(new SyncTaskRunner());

    public final void run(List steps, ProgressListener listener) {
        listener.onStart();
        int count = steps.size();
        for (int i = 0; i < count; i++) {
            Object step = steps.get(i);
            if (step instanceof Runnable) {
                ((Runnable) step).run();
            }
            listener.onProgress((i + 1) * 100 / count);
        }
        listener.onComplete();
    }
}
