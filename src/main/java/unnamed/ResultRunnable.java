package unnamed;

/**
 * The end of a background task, handled on the UI thread (BackgroundTaskReceiver's
 * TaskResultCallback posts it): the first result marks the task finished; a later one is ignored.
 */
public final class ResultRunnable implements Runnable {
    public final BackgroundTaskReceiver.TaskResultCallback callback;
    public final boolean success;

    public ResultRunnable(BackgroundTaskReceiver.TaskResultCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        if (callback.finished) {
            return;
        }
        callback.finished = true;
    }
}
