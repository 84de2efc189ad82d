package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One queued event of a ListenerSet: runs the event on each listener of the snapshot taken when it
 * was queued, skipping listeners removed since, and records the event's flag (-1: none) for the
 * iteration-finished pass.
 */
public final class ListenerEventTask<T> implements Runnable {
    public final int eventFlag;
    public final CopyOnWriteArraySet<ListenerSet.ListenerHolder<T>> listeners;
    public final ListenerSet.ListenerEvent<T> event;

    public ListenerEventTask(int eventFlag, CopyOnWriteArraySet<ListenerSet.ListenerHolder<T>> listeners, ListenerSet.ListenerEvent<T> event) {
        this.eventFlag = eventFlag;
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public void run() {
        for (ListenerSet.ListenerHolder<T> holder : listeners) {
            if (holder.removed) {
                continue;
            }
            if (eventFlag != -1) {
                holder.flagSet.add(eventFlag);
            }
            holder.needsNotification = true;
            event.invoke(holder.listener);
        }
    }
}
