package unnamed;

/**
 * A step of the ADX SDK start-up run on the worker executor after the stored retry data is read
 * (kind 3). What the step does is told nowhere, so it does nothing.
 */
public final class SdkStartupTask implements Runnable {
    public final int kind;

    public SdkStartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
