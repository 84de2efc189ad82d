package unnamed;

import com.opera.android.touch.SyncManager;

/**
 * A Flow message removed on the server (OperaFirebaseMessagingService, push type 4): on the main
 * thread the sync manager's messenger deletes it by id.
 */
public final class DispatchRunnable10 implements Runnable {
    public final Object target;
    public final long id;

    public DispatchRunnable10(Object target, long id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void run() {
        ((SyncManager) ((InstanceProvider) target).get()).getMessenger().delete(id);
    }
}
