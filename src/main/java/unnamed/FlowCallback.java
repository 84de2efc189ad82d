package unnamed;

import com.opera.android.touch.HostPairingSession;
import com.opera.android.touch.PairingChannel;
import com.opera.api.Callback;

/**
 * The flow login token of a pairing sign-in, by kind: 12 hands it to the sign-in task's result
 * callback (PairingChannel.SignInTask, after LoginRequest), 13 to the host session once the new
 * account's sign-up has logged in (HostPairingSession: the same start-sync send as SwitchCallback5
 * kind 19).
 */
public final class FlowCallback implements Callback {
    public final Object target;
    public final int kind;

    public FlowCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Object result) {
        String token = (String) result;
        if (kind == 12) {
            PairingChannel.SignInTask task = (PairingChannel.SignInTask) target;
            // Nothing happens once the task's pending call was cancelled.
            if (task.pending.callback != null) {
                task.resultCallback.onResult(token);
            }
            return;
        }
        new SwitchCallback5((HostPairingSession) target, 19).onResult(token);
    }
}
