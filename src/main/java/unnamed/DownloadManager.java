package unnamed;

/** Runs downloads off the main thread, on the app's executor, in the order they are enqueued. */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager get() {
        return INSTANCE;
    }

    public static void enqueue(DownloadTask task) {
        AppExecutors.INSTANCE.execute(task);
    }
}
