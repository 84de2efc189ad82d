package unnamed;

/**
 * The social SDK's background job step run on its executor (kind 0: made by CallbackHandler2 once
 * the feature is on). Stand-in: the SDK has no server and no rules to fetch, so the step does no work.
 */
public final class BackgroundJobTask implements Runnable {
    public final int kind;

    public BackgroundJobTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
