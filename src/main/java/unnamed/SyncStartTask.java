package unnamed;

import com.opera.android.touch.SignInManager;
import com.opera.android.touch.TouchDevices;
import com.opera.api.Callback;

/**
 * The host's flow sign-up answer (HostPairingSession, SignupRequest's token callback): with the
 * new account's token it signs in with the generated secret as the passphrase; once the account
 * is made the token goes on to opCallback (FlowCallback 13, the start-sync send), and a failure
 * goes once to the session's result callback through out. The sign-in becomes out's call, so
 * cancelling the session's pending call cancels it; nothing happens once out was cancelled.
 */
public final class SyncStartTask implements Callback<String> {
    public final SignInManager controller;
    public final String password;
    public final FlowCallback opCallback;
    public final Callback<String> resultCallback;
    public final TouchDevices.CancelableCallback<String> out;

    public SyncStartTask(SignInManager controller, String password, FlowCallback opCallback,
            Callback<String> resultCallback, TouchDevices.CancelableCallback<String> out) {
        this.controller = controller;
        this.password = password;
        this.opCallback = opCallback;
        this.resultCallback = resultCallback;
        this.out = out;
    }

    @Override
    public final void onResult2(String token) {
        TouchDevices.CancelableCallback<String> out = this.out;
        if (out.callback == null) {
            return;
        }
        out.call = this.controller.signIn(token, null, this.password, null,
                () -> this.opCallback.onResult(token), out::complete);
    }
}
