package unnamed;

/**
 * A start-up job run off the main thread, chosen by kind (AppInitializer posts kind 4 on API 26
 * and later). What kind 4 does is told by nothing at its caller, so it does nothing.
 */
public final class BackgroundTask5 implements Runnable {
    public final int kind;

    public BackgroundTask5(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
