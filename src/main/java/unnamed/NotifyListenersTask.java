/*
 * A Runnable that tells each observer of an OfflinePageManager about a change, in the collection's
 * iteration order, passing the same timestamp to every one.
 */
package unnamed;

public final class NotifyListenersTask implements Runnable {
    public final OfflinePageManager holder;
    public final long timestamp;

    public NotifyListenersTask(OfflinePageManager holder, long timestamp) {
        this.holder = holder;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        java.util.Iterator<ItemEventSource.ItemListener> it = this.holder.observers.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            it.next().onItemChanged(this.timestamp);
        }
    }
}
