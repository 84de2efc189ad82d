package unnamed;

/**
 * A BackgroundLoader's work, picked by kind, run on the loader's executor (RunnableTask kind 2
 * queues kind 0). What kind 0 does is not told (RULE 0): it runs nothing.
 */
public final class LoaderTask implements Runnable {
    public final BackgroundLoader loader;
    public final int kind;

    public LoaderTask(BackgroundLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
