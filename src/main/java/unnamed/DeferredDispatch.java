/*
 * Wraps one dispatcher call so it can run later as a Runnable: each run forwards both targets, the
 * delay and the flag to owner.dispatch, with null as the last argument.
 */
package unnamed;

public final class DeferredDispatch implements Runnable {
    public final Dispatcher owner;
    public final Target2 first;
    public final Target2 second;
    public final long delayMillis;
    public final boolean flag;

    public DeferredDispatch(Dispatcher owner, Target2 first,
                            Target2 second, long delayMillis,
                            boolean flag) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.delayMillis = delayMillis;
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.owner.dispatch(this.first, this.second, this.delayMillis,
                this.flag, null);
    }
}
