/*
 * Holds a set of listeners and delivers events to them in order. queueEvent snapshots the current
 * listeners into a task on queuedEvents. flushEvents moves queued tasks onto runningEvents and
 * runs them; when tasks are already running it only appends, so nested flushes keep events in
 * order. remove and release give each affected holder that still needs notifying one last invoker
 * call with its collected flags.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.HandlerWrapper;

public final class ListenerSet<T> {

    public interface EventInvoker<T> {
        void invokeListener(T listener, SparseKeySet flags);
    }

    public final Clock clock;
    public final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
    public final EventInvoker<T> listenerInvoker;
    public final ArrayDeque<Runnable> runningEvents;
    public final ArrayDeque<Runnable> queuedEvents;
    public final HandlerWrapper handler;
    public boolean released;

    /**
     * Wraps one listener with its pending flags. Equality and hash follow the wrapped listener, so
     * the set keeps at most one holder per listener.
     */
    public static final class ListenerHolder<T> {
        public final T listener;
        public boolean needsNotification;
        public SparseKeySet.Builder flagSet;
        public boolean removed;

        public ListenerHolder(T listener) {
            this.listener = listener;
            this.flagSet = new SparseKeySet.Builder();
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other != null && ListenerHolder.class == other.getClass()) {
                    Object otherListener = ((ListenerHolder<?>) other).listener;
                    return listener.equals(otherListener);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.listener.hashCode();
        }
    }

    public ListenerSet(Looper looper,
                       Clock clock,
                       EventInvoker listenerInvoker) {
        this(new CopyOnWriteArraySet<ListenerHolder<T>>(), looper, clock, listenerInvoker);
    }

    public ListenerSet(CopyOnWriteArraySet<ListenerHolder<T>> listeners,
                       Looper looper,
                       Clock clock,
                       EventInvoker<T> listenerInvoker) {
        this.clock = clock;
        this.listeners = listeners;
        this.listenerInvoker = listenerInvoker;
        this.runningEvents = new ArrayDeque<>();
        this.queuedEvents = new ArrayDeque<>();
        // The handler is built from the clock for the given looper, with a callback bound to this
        // set; flushEvents posts message 0 to it.
        this.handler = clock.createHandler(looper, new DispatchCallback4(this));
    }

    public final void flushEvents() {
        if (queuedEvents.isEmpty()) {
            return;
        }
        // At most one message 0 is pending at a time, and it is placed ahead of the handler's
        // other messages.
        if (!handler.hasMessages(0)) {
            HandlerWrapper handler = this.handler;
            handler.sendMessageAtFrontOfQueue(handler.obtainMessage(0));
        }
        // If tasks are already running, this call came from inside one of them, so the new tasks
        // go behind the current ones and the outer loop runs them. For example, if A and B are
        // running and A queues C and flushes, the order is A, B, C.
        boolean isProcessing = !runningEvents.isEmpty();
        runningEvents.addAll(queuedEvents);
        queuedEvents.clear();
        if (isProcessing) {
            return;
        }
        while (!runningEvents.isEmpty()) {
            // A task is removed only after it has run, so runningEvents is non-empty during the
            // call and a nested flush sees isProcessing as true.
            runningEvents.peekFirst().run();
            runningEvents.removeFirst();
        }
    }

    public final void queueEvent(int what, ListenerEvent<T> listenerEvent) {
        // The listener set is copied, so listeners added or removed after queuing do not change
        // who receives this event.
        CopyOnWriteArraySet<ListenerHolder<T>> listenersSnapshot = new CopyOnWriteArraySet<>(listeners);
        queuedEvents.add(
                new ListenerEventTask<>(what, listenersSnapshot, listenerEvent));
    }

    public final void release() {
        for (ListenerHolder<T> holder : listeners) {
            // Every holder is marked removed; only those with needsNotification get the final call
            // before the set is cleared.
            holder.removed = true;
            if (holder.needsNotification) {
                listenerInvoker.invokeListener(holder.listener, holder.flagSet.build());
            }
        }
        listeners.clear();
        released = true;
    }

    public final void remove(T listener) {
        for (ListenerHolder<T> holder : listeners) {
            // Matching uses the listener's equals, so every equal holder is removed.
            // CopyOnWriteArraySet iterates over a snapshot, so removing inside the loop does not
            // disturb the loop.
            if (holder.listener.equals(listener)) {
                holder.removed = true;
                if (holder.needsNotification) {
                    listenerInvoker.invokeListener(holder.listener, holder.flagSet.build());
                }
                listeners.remove(holder);
            }
        }
    }

    public interface ListenerEvent<T> {
        void invoke(T listener);
    }
}
