package unnamed;

import com.opera.android.utilities.MainThread;

import java.io.IOException;

/**
 * Storage that loads its data on a background thread and hands it to {@link #onLoaded} on the
 * main thread, and saves data on the background thread. Loads and saves run in the order they
 * were requested.
 */
public abstract class AbstractLoader {
    public final TaskExecutor executor;
    /** Set on the main thread once the data has been handed over. */
    public boolean loaded;
    private boolean loadRequested;

    public AbstractLoader(TaskExecutor executor) {
        this.executor = executor;
    }

    /** Reads the stored data; runs on the background thread. */
    public abstract Object load() throws IOException;

    /** Stores the data; runs on the background thread. */
    public void save(Object data) throws IOException {
        throw new UnsupportedOperationException("read-only storage");
    }

    /** Receives the loaded data (null where nothing could be read) on the main thread. */
    public abstract void onLoaded(Object data);

    /** Starts loading, once. */
    public final void requestLoad() {
        if (this.loadRequested) {
            return;
        }
        this.loadRequested = true;
        execute(new Task());
    }

    /** Loads on this thread when nothing has been handed over yet. */
    public final void ensureLoaded() {
        if (this.loaded) {
            return;
        }
        this.loadRequested = true;
        Task task = new Task();
        task.readData();
        task.deliverResult();
    }

    public final void requestSave(final Object data) {
        execute(() -> {
            try {
                save(data);
            } catch (IOException e) {
                // The stored copy stays as it was; the data in memory is unaffected.
            }
        });
    }

    /** Runs the work on the storage's background thread. */
    public final void execute(Runnable work) {
        this.executor.postOnMain(work).buildAndRun(null);
    }

    /** One load: reads in the background, then delivers on the main thread. */
    public final class Task implements Runnable {
        public Object result;

        @Override
        public final void run() {
            readData();
            MainThread.post(new UiTaskRunner(this, 12));
        }

        final void readData() {
            try {
                this.result = load();
            } catch (IOException e) {
                this.result = null;
            }
        }

        public final void deliverResult() {
            if (AbstractLoader.this.loaded) {
                return;
            }
            AbstractLoader.this.loaded = true;
            onLoaded(this.result);
        }
    }
}
