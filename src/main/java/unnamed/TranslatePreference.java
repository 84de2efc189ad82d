package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The translate setting shown for the current page: it belongs to a TranslateController and runs
 * its view updates on the main thread (RunnableTask2 kind 17 toggles "never translate this site"
 * through it and enqueues a RefreshTask).
 */
public final class TranslatePreference {
    public final TranslateController controller;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TranslatePreference(TranslateController controller) {
        this.controller = controller;
    }

    /** Runs the task on the main thread after what is already queued there. */
    public void enqueue(Runnable task) {
        handler.post(task);
    }
}
