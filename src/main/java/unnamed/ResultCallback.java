/*
 * Lottie listener that, on any result, removes its key from ResultRegistry.pendingTasks and sets
 * the shared done flag. Code holding the same AtomicBoolean can then see the task has finished.
 */
package unnamed;

import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultCallback implements LottieListener<Object> {

    public final String key;
    public final AtomicBoolean done;

    public ResultCallback(String key, AtomicBoolean done) {
        this.key = key;
        this.done = done;
    }

    @Override
    public final void onResult(Object obj) {
        // The result value is ignored; success is signalled only through the registry removal and
        // the flag.
        ResultRegistry.pendingTasks.remove(this.key);
        this.done.set(true);
    }
}
