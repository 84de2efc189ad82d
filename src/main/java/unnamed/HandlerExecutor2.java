/*
 * Runs each submitted task by posting it to the wrapped Handler, so tasks run later on that
 * handler's looper thread in posting order.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor2 implements Executor {

    public final Handler handler;

    public HandlerExecutor2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable r) {
        this.handler.post(r);
    }

}
