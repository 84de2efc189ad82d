package unnamed;

/**
 * Submits Mapper tasks and returns a chain builder. The defaults below only wrap Runnables,
 * providers and requests into adapters.
 */
public interface TaskExecutor {

    <I, O> ChainedTask.ChainBuilder<I, O> submit(final Mapper<I, O> task);

    default ChainedTask.ChainBuilder<Void, Void> postRunnable(Runnable runnable) {
        return submit(new SwitchCallback(runnable, 7));
    }

    <I, O> ChainedTask.ChainBuilder<I, O> submitMain(Mapper<I, O> task);

    <I, O> ChainedTask.ChainBuilder<I, O> submitBackground(Mapper<I, O> task);

    /**
     * Value providers always go through submitMain.
     */
    default <T> ChainedTask.ChainBuilder<Void, T> submitValue(final Provider4<T> provider) {
        return submitMain((Mapper<Void, T>) unused -> provider.get());
    }

    default ChainedTask.ChainBuilder submitRequest(final SupplierTask2 task) {
        return submit(new CallbackDispatcher4(task, 4));
    }

    default ChainedTask.ChainBuilder<Void, Void> postOnMain(final Runnable runnable) {
        // Main and background posting differ only in which submit method they use.
        return submitMain(new DispatchAdapter(runnable, 4));
    }

    default ChainedTask.ChainBuilder<Void, Void> postOnBackground(final Runnable runnable) {
        return submitBackground(new CallbackAdapter(runnable, 4));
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
}
