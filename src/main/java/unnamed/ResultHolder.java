package unnamed;

import java.util.concurrent.CountDownLatch;

/** A result handed across threads: the worker stores it and counts the latch down, the waiter awaits the latch. */
public final class ResultHolder<T> {
    public T result;
    public CountDownLatch latch;

    public ResultHolder() {
    }

    public ResultHolder(T result) {
        this.result = result;
    }
}
