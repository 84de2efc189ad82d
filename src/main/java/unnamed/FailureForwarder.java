package unnamed;

import com.opera.api.Callback;

/**
 * A failure path handed on to a callback, by kind. Kind 0: the failure runnable of
 * WalletUnlockManager.onResult (no activity could show the unlock prompt, or it was not passed)
 * tells the caller's error callback that the unlock failed.
 */
public final class FailureForwarder implements Runnable {
    public final Callback<AuthFailure.Reason> failCallback;
    public final int kind;

    public FailureForwarder(Callback<AuthFailure.Reason> failCallback, int kind) {
        this.failCallback = failCallback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                failCallback.onResult(AuthFailure.Reason.UNLOCK_FAILED);
                return;
            default:
                throw new IllegalStateException("FailureForwarder kind " + kind);
        }
    }
}
