package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Executors of the ads client. */
public final class AdExecutors {
    /** Runs ad loads off the calling thread (AdLoader2). */
    public static final Executor BACKGROUND = Executors.newCachedThreadPool();

    private AdExecutors() {
    }
}
