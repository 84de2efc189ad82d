package unnamed;

import com.opera.android.touch.SyncManager;
import com.opera.api.Callback;

/**
 * Turns a sign-in task's result into a profile login outcome. Kind 0, SyncManager.loginToProfile:
 * a successful sign-in reports SUCCESS, anything else ERROR.
 */
public final class OutcomeCallback implements Callback<Boolean> {
    public final int kind;
    public final Callback<SyncManager.Outcome> target;

    public OutcomeCallback(int kind, Callback<SyncManager.Outcome> target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult2(Boolean result) {
        switch (kind) {
            case 0:
                target.onResult2(Boolean.TRUE.equals(result) ? SyncManager.Outcome.SUCCESS : SyncManager.Outcome.ERROR);
                return;
            default:
                throw new IllegalStateException("Unknown outcome callback kind " + kind);
        }
    }
}
