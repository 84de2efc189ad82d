package unnamed;

import java.util.concurrent.Executor;

/** A loader whose loads run on its executor (RunnableTask kind 2 queues a LoaderTask there). */
public final class BackgroundLoader {
    public final Executor executor;

    public BackgroundLoader(Executor executor) {
        this.executor = executor;
    }
}
