/*
 * Runs the web part of a sign-in: it watches navigations and redirects in the auth web view, reads
 * a token and user names from a fragment redirect, and passes them on either to the account
 * manager or to a static pending login. The account observer is registered in setupViews and
 * removed in onDestroy. Both of its events go through onAuthFinished, which either finishes with
 * RESULT_OK or closes the progress dialog and offers a retry. The fields progressDialog,
 * pendingCredentials, retryShown and tokenRequested are shared by these callbacks, and onStart
 * resets the last two.
 */
package com.opera.android.account.auth;

import J.N;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.browser.operb.R;
import com.opera.android.utilities.MainThread;

import java.util.ArrayList;
import java.util.List;

import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.url.GURL;

import unnamed.AccountManager2;
import unnamed.ActionRunnable2;
import unnamed.AppServices;
import unnamed.BoundCallback;
import unnamed.ClickListener;
import unnamed.ConsensusUtils;
import unnamed.FeatureFlags;
import unnamed.SnackbarWrapper;
import unnamed.AuthHandler;
import unnamed.SyncLoginState;
import unnamed.TaskRunnable;
import unnamed.UriHelper;

public abstract class SignInActivity extends AuthWebActivity {
    public static final int DEFAULT_FLAGS2 = 0;
    /**
     * Non-null only while the signing-in dialog is up; onRedirectComplete reads a non-null value
     * as a sign-in already under way.
     */
    public ProgressDialog progressDialog;
    public AccountManager2 accountManager;
    /**
     * Set by the first handleIntent call so later calls skip the superclass handling.
     */
    public boolean finishing;
    /**
     * Set after the first progress-and-task attempt in onRedirectComplete, so a second redirect
     * completion in the same start only shows an error toast.
     */
    public boolean retryShown;
    /**
     * Limits shouldOverrideNavigation to one access-token rewrite per start.
     */
    public boolean tokenRequested;
    /**
     * Credentials from the last valid fragment redirect; completeSignIn does nothing while this is
     * null, and onAuthFinished offers a retry only when it is set.
     */
    public Credentials pendingCredentials;
    /**
     * Registered in setupViews and removed in onDestroy; both callbacks go through the static
     * onAuthFinished.
     */
    public final AccountManager2.AccountObserver accountListener =
            new AccountManager2.AccountObserver() {
                // The account manager's events as SignInManager.PendingSignIn reads them: a
                // cleared account is a failed sign-in, onError() the finished one.
                @Override
                public final void onAccountCleared() {
                    onAuthFinished(SignInActivity.this, false);
                }

                @Override
                public final void onError() {
                    onAuthFinished(SignInActivity.this, true);
                }
            };

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // syncState may be null when no flow is running. pending is cleared before the
        // result is forwarded.
        AuthHandler syncState = getAccountManager().syncState;
        if (syncState != null) {
            syncState.pending = false;
            syncState.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountManager2 accountManager = getAccountManager();
        AccountManager2.AccountObserver accountObserver = accountListener;

        // Removing the observer added in setupViews stops the account manager from calling back
        // into a destroyed activity.
        accountManager.removeObserver(accountObserver);
    }

    @Override
    public void handleIntent() {
        // Only the first call is passed on.
        if (!finishing) {
            finishing = true;
            super.handleIntent();
        }
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        getAccountManager().addObserver(accountListener);
        ConsensusUtils.register(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new start allows one more retry attempt and one more token request.
        retryShown = false;
        tokenRequested = false;
    }

    @Override
    public void onAuthFlowStarted() {}

    @Override
    public final void onRedirectComplete() {
        // Nothing to do if a dialog is already showing, credentials are pending, or the account is
        // already logged in.
        if (progressDialog != null || pendingCredentials != null || getAccountManager().isLoggedIn()) {
            return;
        }

        if (retryShown) {
            Toast.makeText(this, R.string.sync_unexpected_error, Toast.LENGTH_LONG).show();
        } else {
            // First completion in this start: the dialog opens, retryShown blocks a second
            // attempt, and task 7 runs either at once or after the native call.
            showProgress(true);
            retryShown = true;
            AccountManager2 accountManager = getAccountManager();
            TaskRunnable taskRunnable = new TaskRunnable(this, 7);
            // Without a signed-in account (mAccount) the task runs at once. Otherwise it runs through a callback after a
            // native call with the base URI.
            if (accountManager.mAccount == null) {
                taskRunnable.run();
            } else {
                String baseUrl = UriHelper.baseUri().toString();
                N.MO3$NI3G(baseUrl, false, new BoundCallback(baseUrl, 6, taskRunnable));
            }
        }
    }

    @Override
    public void onNavigationStarted() {}

    @Override
    public final void onFragmentReceived(AuthWebActivity.FragmentUri fragmentUri) {
        Uri redirectUri = fragmentUri.uri;
        // Stays 0 when there is no err_code parameter; a value that is not a number becomes -1, so
        // "err_code=abc" still counts as an error and shows the toast.
        int errCode = 0;
        String errCodeParam = redirectUri.getQueryParameter("err_code");
        if (errCodeParam != null) {
            try {
                errCode = Integer.parseInt(errCodeParam);
            } catch (NumberFormatException exc) {
                errCode = -1;
            }
        }

        if (errCode != 0) {
            Toast.makeText(this, R.string.sync_unexpected_error, Toast.LENGTH_LONG).show();
            return;
        }

        // A token and at least one of username or email are required; username is added first, so
        // it is the default choice.
        String token = redirectUri.getQueryParameter("token");
        List<String> usernames = new ArrayList<>();
        String username = redirectUri.getQueryParameter("username");
        if (!TextUtils.isEmpty(username)) {
            usernames.add(username);
        }

        String email = redirectUri.getQueryParameter("email");
        if (!TextUtils.isEmpty(email)) {
            usernames.add(email);
        }

        if (TextUtils.isEmpty(token) || usernames.isEmpty()) {
            Toast.makeText(this, R.string.sync_unexpected_error, Toast.LENGTH_LONG).show();
            return;
        }

        // The inherited pendingUsername chooses among the names. For example, with username u,
        // email e and pendingUsername e, the choice is e together with pendingPassword; if neither
        // name matches, the choice is u with a null password.
        String selectedUsername = usernames.get(0);
        String selectedPassword = null;
        for (String name : usernames) {
            if (name.equals(pendingUsername)) {
                selectedUsername = name;
                selectedPassword = pendingPassword;
                break;
            }
        }

        // The credentials are stored before completeSignIn so that a failed sign-in can offer a
        // retry.
        pendingCredentials = new Credentials(token, selectedUsername, selectedPassword);
        showProgress(true);
        completeSignIn();
    }

    @Override
    public boolean shouldOverrideNavigation(
            NavigationHandle navigationHandle,
            GURL gurl
    ) {
        Uri uri = Uri.parse(gurl.f());
        String isOfaRequest = "ofa";
        // The first navigation to path 4 that lacks service=ofa is cancelled by returning true,
        // and the same path is loaded instead with service=ofa and get_opera_access_token=1
        // through the main thread. Because the rewritten URL carries service=ofa, it is not
        // overridden again, and tokenRequested blocks any further rewrite.
        if (UriHelper.matchesPath(uri, 4)
                && !tokenRequested
                && !isOfaRequest.equals(uri.getQueryParameter("service"))) {
            tokenRequested = true;
            Uri accessTokenUri = UriHelper.buildPath(4)
                    .appendQueryParameter("service", isOfaRequest)
                    .appendQueryParameter("get_opera_access_token", "1")
                    .build();
            MainThread.post(
                    new ActionRunnable2(
                            this,
                            11,
                            accessTokenUri
                    )
            );
            return true;
        }
        return false;
    }

    public static void onAuthFinished(SignInActivity activity, boolean success) {
        if (success) {
            activity.setResult(RESULT_OK);
            activity.finish();
        } else {
            // On failure the dialog always closes; the snackbar with a retry action appears for
            // 5000 ms only if a redirect produced credentials.
            activity.showProgress(false);

            if (activity.pendingCredentials != null) {
                SnackbarWrapper snackbarWrapper = SnackbarWrapper.makeWithResource(
                        activity.findViewById(R.id.activity_root),
                        R.string.sync_unexpected_error,
                        5000
                );
                snackbarWrapper.setAction(R.string.retry_button, new ClickListener(activity, 3));

                snackbarWrapper.show();
            }
        }
    }

    /**
     * When feature 1 is enabled, the account manager signs in and the result comes back through
     * the observer. Otherwise the credentials go into the static SyncLoginState.pendingLogin and
     * the activity finishes with RESULT_OK at once.
     */
    public void completeSignIn() {
        if (pendingCredentials == null) {
            return;
        }

        if (FeatureFlags.isEnabled(1)) {
            getAccountManager().signIn(pendingCredentials.token, pendingCredentials.userName, pendingCredentials.secondary,
                    null, null);
        } else {
            SyncLoginState.pendingLogin = new SyncLoginState.Login(
                    pendingCredentials.token,
                    pendingCredentials.userName,
                    pendingCredentials.secondary
            );
            setResult(RESULT_OK);
            finish();
        }
    }

    public final AccountManager2 getAccountManager() {
        if (accountManager == null) { // getAccountManager can be called from onDestroy
            accountManager = AppServices.getHelper();
        }
        return accountManager;
    }

    /**
     * Calling show while already showing, or hide while already hidden, does nothing. The two true
     * arguments make the dialog indeterminate and cancelable.
     */
    public final void showProgress(boolean show) {
        if (show && progressDialog == null) {
            progressDialog =
                    ProgressDialog.show(
                            this,
                            getString(R.string.settings_signing_in),
                            null,
                            true,
                            true,
                            // The user closed the progress (CancelListener is the colour picker's
                            // cancel): the dialog is gone, a later result still reports.
                            dialog -> progressDialog = null
                    );
        } else if (!show && progressDialog != null) {
            Dialog progressDialog = this.progressDialog;
            // The field is cleared before cancel, so it is already null when the dialog's cancel
            // listener runs.
            this.progressDialog = null;
            progressDialog.cancel();
        }
    }

    /**
     * secondary holds the password matched from the pending input, or null when no pending name
     * matched.
     */
    public static final class Credentials {

        public final String token;
        public final String userName;
        public final String secondary;

        public Credentials(String token, String userName, String secondary) {
            this.token = token;
            this.userName = userName;
            this.secondary = secondary;
        }
    }
}
