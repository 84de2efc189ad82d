package unnamed;

/**
 * A loader's failure, reported later on the main thread (AbstractAdLoader.scheduleFailure posts it
 * when a fallback may still follow): finishes the loader with the failure it was given.
 */
public final class FailureTask implements Runnable {
    public final AbstractAdLoader loader;
    public final boolean isTimeoutFailure;
    public final String reason;

    public FailureTask(AbstractAdLoader loader, boolean isTimeoutFailure, String reason) {
        this.loader = loader;
        this.isTimeoutFailure = isTimeoutFailure;
        this.reason = reason;
    }

    @Override
    public final void run() {
        this.loader.finish(this.isTimeoutFailure, this.reason, false, null);
    }
}
