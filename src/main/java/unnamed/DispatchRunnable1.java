package unnamed;

import com.opera.android.touch.SyncManager;

/**
 * A push step posted to the main thread: the target hands out the app's sync manager
 * (OperaFirebaseMessagingService, push type 1 with kind 20). Kind 20 refreshes the Flow
 * messages from the store, as a message list changed on the server.
 */
public final class DispatchRunnable1 implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable1(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 20) {
            ((SyncManager) ((InstanceProvider) target).get()).getMessenger().refresh();
        }
    }
}
