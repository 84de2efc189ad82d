/*
 * Records result listeners together with the executor each should run on, behind a lock. The
 * complete-listener path reuses the executor given at construction; the success-listener path
 * accepts any executor. Listeners are kept in one concurrent map that is created on first
 * registration.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ExecutorListenerRegistry implements TaskListener, ExecutorRegistrar {
    public final Executor executor;
    public final HashMap listenersByType = new HashMap();
    public ArrayDeque pending = new ArrayDeque();

    public ExecutorListenerRegistry(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void addOnCompleteListener(ResultListener3 listener) {
        addOnSuccessListener(this.executor, listener);
    }

    @Override
    public final void addOnSuccessListener(Executor executor, ResultListener3 resultListener) {
        synchronized (this) {
            // Throws before the map is touched, so a null executor leaves no entry.
            Objects.requireNonNull(executor);
            if (!this.listenersByType.containsKey(ByteStringUtils.class)) {
                this.listenersByType.put(ByteStringUtils.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.listenersByType.get(ByteStringUtils.class)).put(resultListener, executor);
        }
    }
}
