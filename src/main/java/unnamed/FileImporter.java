package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Imports a picked file: the work runs on its executor and the finish step is posted to its
 * notifier, a main-thread handler (ActionRunnable2 kind 17).
 */
public final class FileImporter {
    public final Executor executor;
    public final Handler notifier;

    public FileImporter(Executor executor, Handler notifier) {
        this.executor = executor;
        this.notifier = notifier;
    }
}
