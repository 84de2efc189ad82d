package unnamed;

import com.opera.android.media.PlayerService;

/**
 * One Runnable type for several deferred actions; kind picks the action and the type the target
 * must have.
 */
public final class DeferredRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public DeferredRunnable(Object target, int kind) {
        this(target, kind, null);
    }

    public DeferredRunnable(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 22:
                // The retry of a refused foreground start: the notification is posted again.
                ((PlayerService.NotificationController2) target).updateNotification();
                return;
            case 8:
                // The backup's password collection (RunnableTask kind 8's holder): DispatchRunnable5 kind 8
                // fetches the saved passwords into the PasswordManagerHolder.
                new DispatchRunnable5(target, 8).run();
                return;
            case 10:
                // AdxAdsProvider's analytics task: the source runs the provider's callback.
                ((Runnable) arg).run();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
