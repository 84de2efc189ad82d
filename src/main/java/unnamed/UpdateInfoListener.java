package unnamed;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * The answer to the manager's app update info request (kind 4): the request is no longer pending,
 * and a successful answer is kept and published. A failed one is dropped; the next state check
 * asks again.
 */
public final class UpdateInfoListener implements OnCompleteListener<AppUpdateInfo> {
    public final FlexibleUpdateManager manager;
    public final int kind;

    public UpdateInfoListener(FlexibleUpdateManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<AppUpdateInfo> task) {
        manager.pendingInfoTask = null;
        if (task.isSuccessful()) {
            manager.appUpdateInfo = task.getResult();
            manager.updateState();
        }
    }
}
