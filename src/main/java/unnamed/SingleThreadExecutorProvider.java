/*
 * Provider whose get returns a new wrapped single-thread executor on every call, with Holder
 * holding one shared provider instance.
 */
package unnamed;

import java.util.concurrent.Executors;
import javax.inject.Provider;

public final class SingleThreadExecutorProvider implements Provider {

    public static final class Holder {
        public static final SingleThreadExecutorProvider INSTANCE = new SingleThreadExecutorProvider();
    }

    @Override
    public final Object get() {
        return new ExecutorServiceWrapper(Executors.newSingleThreadExecutor());
    }
}
