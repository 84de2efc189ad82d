/*
 * Runs each task by posting it to the owner's current handler, on that handler's thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class HandlerExecutor3 implements Executor {
    public final HandlerOwner owner;

    public HandlerExecutor3(HandlerOwner owner) {
        this.owner = owner;
    }

    public void execute(Runnable r) {
        owner.handler.post(r);
    }
}
