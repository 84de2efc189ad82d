/*
 * When run, sets to null the pending field of the outer object of the holder's listener, which
 * must be a FlowControlFilter.Listener.
 */
package unnamed;

public final class ClearReferenceTask implements Runnable {
    public final ListenerHolder holder;

    public ClearReferenceTask(ListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ((FlowControlFilter.Listener) holder.listener).this$0.pending = null;
    }
}
