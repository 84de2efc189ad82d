/*
 * Runs queued runnables one at a time while the thread's message queue is idle, and can give each
 * one a deadline after which it runs anyway. pending holds the work in order, and idleScheduled
 * tracks whether this object is registered as an idle handler, which it is only while pending has
 * entries. A nonzero delay wraps the runnable in DelayedRunnable and also posts it through
 * MainThread. The delegate then runs once, on the idle pass or at the delay, whichever comes
 * first. removeRunnable withdraws either form.
 */
package unnamed;

import android.os.Looper;
import android.os.MessageQueue;

import com.opera.android.utilities.MainThread;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class IdleRunnableQueue implements MessageQueue.IdleHandler {
    /**
     * The singleton is created when Holder is first loaded, so it binds to the message queue of
     * the thread that first touches Holder.
     */
    public static final class Holder {
        public static final IdleRunnableQueue INSTANCE;

        static {
            INSTANCE = new IdleRunnableQueue();
        }
    }

    public final ArrayDeque pending;
    public boolean idleScheduled;
    public final MessageQueue queue;

    public IdleRunnableQueue() {
        super();
        // Looper.myQueue belongs to the calling thread, so construction must happen on a thread
        // that has a Looper.
        MessageQueue messageQueue1 = Looper.myQueue();
        pending = new ArrayDeque();
        queue = messageQueue1;
    }

    public final void postDelayed(Runnable runnable, long v) {
        // A delay of 0 queues the runnable bare, for idle time only.
        if(v != 0) {
            runnable = new DelayedRunnable(runnable);
        }

        pending.add(runnable);
        if(v != 0) {
            MainThread.postDelayed(runnable, v);
        }

        // idleScheduled keeps the handler from being registered twice.
        if(!idleScheduled) {
            idleScheduled = true;
            queue.addIdleHandler(this);
        }
    }

    public final boolean removeRunnable(Runnable runnable) {
        ArrayDeque pending0 = pending;
        Iterator instanceIterator = ((Iterable)pending0).iterator();
        Runnable found = null;
        while(instanceIterator.hasNext()) {
            Runnable element = (Runnable) instanceIterator.next();
            // Matches the runnable itself or a wrapper around it, and removes only the first
            // match.
            if(element.equals(runnable) || (element instanceof DelayedRunnable) && ((DelayedRunnable)element).delegate.equals(runnable)) {
                instanceIterator.remove();
                found = element;
                break;
            }
        }

        // A removed wrapper also has its posted deadline withdrawn.
        if((found instanceof DelayedRunnable)) {
            MainThread.removeCallbacks(found);
        }

        boolean ret = found != null;
        if(ret && pending0.isEmpty()) {
            idleScheduled = false;
            queue.removeIdleHandler(this);
        }

        return ret;
    }

    @Override
    public final boolean queueIdle() {
        ArrayDeque pending0 = pending;
        if(pending0.isEmpty()) {
            return false;
        }

        ((Runnable)pending0.removeFirst()).run();
        boolean empty = pending0.isEmpty();
        if(empty) {
            idleScheduled = false;
            queue.removeIdleHandler(this);
        }

        return !empty;
    }


    public final class DelayedRunnable implements Runnable {
        public final Runnable delegate;
        public boolean cancelled;

        public DelayedRunnable(Runnable runnable) {
            super();
            delegate = runnable;
        }

        @Override
        public final void run() {
            // The first run sets cancelled, so a second trigger does nothing.
            if(cancelled)
                return;

            cancelled = true;
            // When the deadline fires, this takes the wrapper out of pending. When queueIdle runs
            // it, it is already gone and removed is false. Either way the other path is cancelled
            // before the delegate runs.
            boolean removed = IdleRunnableQueue.this.removeRunnable(this);
            MainThread.removeCallbacks(this);
            Runnable dgt = delegate;
            if(removed) {
                IdleRunnableQueue.this.getClass();
                dgt.run();
            } else {
                dgt.run();
            }
        }

        @Override
        public final String toString() {
            return delegate.toString();
        }
    }
}
