/*
 * Runs a Callable on whatever thread calls run, then posts its result, wrapped in a PostResult, to
 * the given Handler so the consumer receives it on that handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

public final class CallableResultRunner<T> implements Runnable {
    public final Handler handler;
    public final Callable<T> callable;
    public final Consumer2<T> resultConsumer;

    @SuppressWarnings("unchecked")
    public CallableResultRunner(Handler handler, Callable<T> callable,
                                Consumer2<T> resultConsumer) {
        this.callable = callable;
        this.resultConsumer = resultConsumer;
        this.handler = handler;
    }

    @Override
    public void run() {
        T result = null;
        try {
            result = callable.call();
        } catch (Exception ignored) {}
        PostResult<T> task = new PostResult<>(resultConsumer, result);
        handler.post(task);
    }
}
