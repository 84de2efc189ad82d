package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleWorkerExecutor extends ThreadPoolExecutor {
    public SingleWorkerExecutor(TimeUnit timeUnit, ArrayBlockingQueue arrayBlockingQueue) {
        // At most one thread runs. With no core threads, it ends after 30 idle units.
        super(0, 1, 30L, timeUnit, arrayBlockingQueue);
    }
}
