/*
 * Queue of task-completion listeners that are handed one by one to a task. The lock is held only
 * around queue access.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;

public final class TaskListenerQueue<TResult> {
    public ArrayDeque listeners;
    public boolean draining;
    public final Object lock;

    public TaskListenerQueue() {
        this.lock = new Object();
    }

    public final void enqueue(OnCompleteListener<TResult> listener) {
        synchronized(this.lock) {
            if(this.listeners == null) {
                this.listeners = new ArrayDeque();
            }

            this.listeners.add(listener);
        }
    }

    public final void drain(com.google.android.gms.tasks.Task<TResult> task) {
        synchronized(this.lock) {
            // Returns at once when nothing was ever queued or a drain is already running. The
            // running drain picks up any listeners queued meanwhile.
            if(this.listeners == null || this.draining) {
                return;
            }

            this.draining = true;
        }

        while(true) {
            OnCompleteListener listener;
            synchronized(this.lock) {
                // Each listener is polled off the queue, so it runs at most once. The call happens
                // outside the lock, so a listener may enqueue more without deadlock.
                listener = (OnCompleteListener) this.listeners.poll();
                if(listener == null) {
                    this.draining = false;
                    return;
                }
            }

            listener.onComplete(task);
        }
    }
}
