package unnamed;

/**
 * Submits Mapper tasks and returns a chain builder. The defaults below only wrap Runnables
 * and providers into mappers.
 */
public interface TaskExecutor {

    <I, O> ChainedTask.ChainBuilder<I, O> submit(final Mapper<I, O> task);

    default ChainedTask.ChainBuilder<Void, Void> postRunnable(Runnable runnable) {
        return submit((Mapper<Void, Void>) unused -> {
            runnable.run();
            return null;
        });
    }

    <I, O> ChainedTask.ChainBuilder<I, O> submitMain(Mapper<I, O> task);

    <I, O> ChainedTask.ChainBuilder<I, O> submitBackground(Mapper<I, O> task);

    /**
     * Value providers always go through submitMain.
     */
    default <T> ChainedTask.ChainBuilder<Void, T> submitValue(final Provider4<T> provider) {
        return submitMain((Mapper<Void, T>) unused -> provider.get());
    }

    default <T> ChainedTask.ChainBuilder<Void, T> submitRequest(final Provider4<T> task) {
        return submit((Mapper<Void, T>) unused -> task.get());
    }

    default ChainedTask.ChainBuilder<Void, Void> postOnMain(final Runnable runnable) {
        // Main and background posting differ only in which submit method they use.
        return submitMain((Mapper<Void, Void>) unused -> {
            runnable.run();
            return null;
        });
    }

    default ChainedTask.ChainBuilder<Void, Void> postOnBackground(final Runnable runnable) {
        return submitBackground((Mapper<Void, Void>) unused -> {
            runnable.run();
            return null;
        });
    }

    /** The step that hands a chain's result on: it runs on the main thread, as submitBackground. */
    default <I, O> ChainedTask.ChainBuilder<I, O> deliver(Mapper<I, O> task) {
        return submitBackground(task);
    }

    /** A chain that starts with the task, as submit. */
    default <I, O> ChainedTask.ChainBuilder<I, O> newChain(Mapper<I, O> task) {
        return submit(task);
    }

    default ChainedTask.ChainBuilder<Void, Void> newChain(Runnable runnable) {
        return postRunnable(runnable);
    }

    /** Runs the runnable through postRunnable's chain, started at once. */
    default ChainedTask<Void, Void> execute(Runnable runnable) {
        return postRunnable(runnable).buildAndRun(null);
    }

    default ChainedTask.ChainBuilder<Void, Void> post(Runnable runnable) {
        return postRunnable(runnable);
    }

    /**
     * Called by a task before its blocking work (HttpFetchTask before it connects): such work must
     * not run on the main thread.
     */
    default void prepare() {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Call not expected from main thread");
        }
    }
}
