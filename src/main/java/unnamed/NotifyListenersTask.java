package unnamed;

/**
 * When run, passes the captured timestamp to each listener in holder's listener list, in iteration
 * order.
 */
public final class NotifyListenersTask implements Runnable {
    public final ImageCache holder;
    public final long timestamp;

    public NotifyListenersTask(ImageCache holder, long timestamp) {
        this.holder = holder;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        org.chromium.base.b.a it = (org.chromium.base.b.a) this.holder.listeners.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            ((ItemEventSource.ItemListener) it.next()).onItemChanged(this.timestamp);
        }
    }
}
