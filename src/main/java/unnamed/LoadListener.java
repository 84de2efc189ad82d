package unnamed;

import com.opera.android.oauth2.OperaAccessToken;
import com.opera.android.touch.SignInManager;
import com.opera.api.Callback;

/**
 * Result callbacks on a target, told apart by kind: 1 ends a host pairing with the error string
 * of the sign-in it waited for; 4 hands the fetched access token (or null) to a sign-in task,
 * which starts its request with it unless it was cancelled meanwhile.
 */
public final class LoadListener implements Callback {
    public final Object target;
    public final int kind;

    public LoadListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Object result) {
        switch (kind) {
            case 4: {
                SignInManager.AuthTask<?> task = (SignInManager.AuthTask<?>) target;
                if (!task.done) {
                    task.currentCall = task.createRequest((OperaAccessToken) result);
                }
                return;
            }
            case 1: {
                // The sign-in a pairing waited for failed: the pairing ends with the error.
                com.opera.android.touch.HostPairingSession session = (com.opera.android.touch.HostPairingSession) target;
                session.pendingCall = null;
                session.fail(2, (String) result);
                return;
            }
            default:
        }
    }
}
