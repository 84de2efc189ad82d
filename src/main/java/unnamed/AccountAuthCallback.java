/*
 * Handles the outcome of an account sign-in request for one flow. On success it clears the account
 * manager's sync state, tells each observer that login started and opens a confirmation fragment
 * that carries the tag and the response's token, signature and scope. On failure it chooses
 * between a sign-out confirmation, an error message and the flow's fallback. A plain error shows a
 * generic message, and a cancellation clears the sync state and is passed on to the state's
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.account.auth.SignOutDialog;

import java.util.Arrays;

public final class AccountAuthCallback implements AuthCallback {
    public final AuthFlow flow;
    public final String tag;

    public AccountAuthCallback(AuthFlow flow, String tag) {
        this.flow = flow;
        this.tag = tag;
    }

    @Override
    public final void onResponse(ErrorDetails details) {
        if (details.ok) {
            AuthState state = (AuthState) flow.state;
            // The sync state is cleared before observers hear that login started.
            state.accountManager.syncState = null;
            for (AccountManager2.AccountObserver observer : state.accountManager.mObservers) {
                observer.onLoginStarted();
            }
            // Open the confirmation screen with the response details.
            Activity activity = state.activity;
            Fragment f = new SocialSignUpConfirmationFragment();
            Bundle args = new Bundle();
            args.putString("3", tag);
            args.putString("0", details.token);
            args.putCharSequence("1", details.signature);
            args.putCharSequence("2", details.scope);
            f.setArguments(args);
            FragmentRequest.Option[] extras = new FragmentRequest.Option[0];
            FragmentRequest.FragmentTarget target = new FragmentRequest.FragmentTarget(f, f.getClass());
            // The confirmation fragment is shown on the state's activity under the tag "confirm",
            // with an empty option list.
            new FragmentRequest(target, null, 2, -1, "confirm", false, Arrays.asList(extras), false)
                    .showOn(activity);
        } else {
            int code = details.code;
            String message = details.message;
            // Code -1 leads to a dialog only when a token came back. With an empty token, nothing
            // is shown and the fallback is not run.
            if (code == -1) {
                String token = details.token;
                if (!TextUtils.isEmpty(token)) {
                    SignOutDialog.showConfirmation(AppServices.getHelper(), details);
                }
            } else if (!TextUtils.isEmpty(message)) {
                ((AuthState) flow.state).showError(message);
            } else {
                // Reached when the code is not -1 and the message is empty or null.
                flow.fallback();
            }
        }
    }

    @Override
    public final void onError() {
        AuthState state = (AuthState) flow.state;
        Activity activity = state.activity;
        String message = activity.getString(R.string.sync_unexpected_error);
        state.showError(message);
    }

    @Override
    public final void onCancelled(CancelEvent event) {
        AuthState state = (AuthState) flow.state;
        state.accountManager.syncState = null;
        state.listener.onCancelled(event);
    }
}
