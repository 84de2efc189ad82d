/*
 * Wraps a Throwable handler so it runs at most once, however often invoke or handle is called and
 * from however many threads.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;

public final class OnceCancelHandler extends AbstractChildComponent {
    /**
     * Updates the volatile _invoked field atomically; the name string must match that field, or
     * building the updater fails when the class loads.
     */
    public static final AtomicIntegerFieldUpdater<OnceCancelHandler> INVOKED = AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "_invoked");
    public final Function1<Throwable, Unit> handler;
    /**
     * 0 until the first handle call, 1 from then on.
     */
    private volatile int _invoked = 0;

    public OnceCancelHandler(Function1<Throwable, Unit> handler) {
        this.handler = handler;
    }

    @Override
    public final Unit invoke(Throwable obj) {
        handle(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void handle(Throwable th) {
        // Only the first cancellation reaches the wrapped handler.
        if (INVOKED.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
