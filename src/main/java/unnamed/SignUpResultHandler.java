package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.account.auth.SignOutDialog;

/**
 * Hears how the social sign-up confirmation request ended. A login result signs the account in
 * with its token (the fragment's account observer hears the outcome); a server error, a further
 * request or a failure ends the loading state and shows the error under the fields.
 */
public final class SignUpResultHandler implements AuthResultListener {
    public final SocialSignUpConfirmationFragment fragment;

    public SignUpResultHandler(SocialSignUpConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(ErrorDetails result) {
        // Code -1 marks a login result; any other code is the server's error and its message.
        if (result.code == -1) {
            SignOutDialog.showConfirmation(fragment.accountManager, result);
        } else {
            showError(result.message);
        }
    }

    @Override
    public final void onRequest(RequestData request) {
        // The confirmation is the last step, so a further request cannot be answered here.
        showError(null);
    }

    @Override
    public final void onError() {
        showError(null);
    }

    /** Gives the fields back to the user and shows the message, or the generic failure text. */
    private void showError(String message) {
        SocialSignUpConfirmationFragment fragment = this.fragment;
        if (fragment.getView() == null) {
            return;
        }
        fragment.setLoading(false);
        if (TextUtils.isEmpty(message)) {
            fragment.errorView.setText(R.string.social_fail_body);
        } else {
            fragment.errorView.setText(message);
        }
        fragment.errorView.setVisibility(View.VISIBLE);
    }
}
