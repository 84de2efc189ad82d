/*
 * Runnable that passes its stored argument to EventBus.dispatch when run.
 */
package unnamed;

public final class CallRunnable implements Runnable {
    public final Object arg;

    public CallRunnable(Object arg) {
        this.arg = arg;
    }

    @Override
    public final void run() {
        EventBus.dispatch(arg);
    }
}
