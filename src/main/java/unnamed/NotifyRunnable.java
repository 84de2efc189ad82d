package unnamed;

import com.google.android.play.core.tasks.Task;

/**
 * A task run on a notifier's executor: `new NotifyRunnable(target, arg, kind)`. Kind 5
 * (TaskCompletionNotifier) hands the finished task to the notifier's listener, if it still has one.
 */
public final class NotifyRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public NotifyRunnable(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 5) {
            TaskCompletionNotifier notifier = (TaskCompletionNotifier) target;
            // The listener is checked and called under the notifier's lock.
            synchronized (notifier.lock) {
                if (notifier.listener != null) {
                    notifier.listener.onComplete((Task) argument);
                }
            }
        }
    }
}
