/*
 * Web screen that finishes setting up an account. It closes with RESULT_OK once the account
 * manager has neither a PUN account nor a pending one. Starting the auth flow begins at most one
 * account refresh at a time; cancelSignal tracks it, and onDestroy cancels it. The account is
 * checked on resume and on each refresh reported to ResumeListener, which is registered only
 * between onResume and onPause. completeSignIn signs out the first time and sets finishedSetup,
 * after which finishIfReady no longer closes the activity.
 */
package com.opera.android.account.auth;

import android.net.Uri;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.opera.android.custom_views.FitWindowsFrameLayoutWithToolbar;
import com.opera.android.custom_views.ToolbarProgressBar;
import com.opera.api.Callback;

import unnamed.AccountManager2;
import unnamed.AuthFinishAccountSetupActivityBinding;
import unnamed.DispatchTask3;
import unnamed.UriHelper;
import unnamed.ViewFinder;

public class FinishAccountSetupAuthActivity extends SignInActivity {
    public static final int NO_FLAGS = 0;
    public AuthFinishAccountSetupActivityBinding binding;
    public boolean finishing2;
    public boolean finishedSetup;
    public CancellationSignal cancelSignal;
    public final ResumeListener resumeListener = new ResumeListener();

    /**
     * Same fail-fast binding as the edit-profile screen: the resource name of the first missing
     * view goes into the NullPointerException. The progress bar and toolbar container must exist,
     * although the binding keeps neither.
     */
    @Override
    public final void onRootViewReady(View view) {
        FitWindowsFrameLayoutWithToolbar root = (FitWindowsFrameLayoutWithToolbar) view;

        int missingId = com.browser.operb.R.id.progress_bar;
        if ((ToolbarProgressBar) ViewFinder.findChildView(view, com.browser.operb.R.id.progress_bar) != null) {
            int toolbarId = com.browser.operb.R.id.toolbar;
            Toolbar toolbar;
            if ((toolbar = (Toolbar) ViewFinder.findChildView(view, com.browser.operb.R.id.toolbar)) != null) {
                int containerId = com.browser.operb.R.id.toolbar_container;
                if ((FrameLayout) ViewFinder.findChildView(view, com.browser.operb.R.id.toolbar_container) != null) {
                    int shadowId = com.browser.operb.R.id.toolbar_shadow;
                    View shadow = ViewFinder.findChildView(view, com.browser.operb.R.id.toolbar_shadow);
                    if (shadow != null) {
                        int webContainerId = com.browser.operb.R.id.web_container;
                        LinearLayout webContainer = (LinearLayout) ViewFinder.findChildView(view, com.browser.operb.R.id.web_container);
                        if (webContainer != null) {
                            binding = new AuthFinishAccountSetupActivityBinding(root, root, toolbar, shadow, webContainer);
                            return;
                        } else {
                            missingId = webContainerId;
                        }
                    } else {
                        missingId = shadowId;
                    }
                } else {
                    missingId = containerId;
                }
            } else {
                missingId = toolbarId;
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(
                "Missing required view with ID: " + resourceName);
    }

    /**
     * Built unconditionally, unlike the edit-profile screen, which waits for sign-in.
     */
    @Override
    public final Uri getAuthUrl() {
        return UriHelper.buildPath(10).build();
    }

    @Override
    public final String getToolbarTitle() {
        return getResources().getString(com.browser.operb.R.string.accounts_finish_setup_button);
    }

    @Override
    public final void onToolbarReady(View toolbar) {}

    @Override
    public final View getToolbarView() {
        return binding.toolbar;
    }

    @Override
    public final void onFormSubmitted() {}

    /**
     * At most one refresh runs: the call is skipped after setup has finished or while cancelSignal
     * is held, and completeSetup clears it.
     */
    @Override
    public final void onAuthFlowStarted() {
        if (finishedSetup) {
            return;
        }
        if (cancelSignal != null) {
            return;
        }
        AccountManager2 helper = getAccountManager();
        DispatchTask3 refreshTask = new DispatchTask3(this, 8);
        cancelSignal = helper.refreshAccount(true, refreshTask, Callback.DEFAULT_INSTANCE);
    }

    /** The refreshed account is in: the refresh is over, and the activity closes if setup is done. */
    public final void completeSetup() {
        cancelSignal = null;
        finishIfReady();
    }

    /**
     * Only the first call signs out and sets finishedSetup; every call then reaches the base
     * completeSignIn.
     */
    @Override
    public final void completeSignIn() {
        if (!finishedSetup) {
            getAccountManager().signOut();
            finishedSetup = true;
        }
        super.completeSignIn();
    }

    /**
     * Example: with no PUN account and no pending one, the first call sets finishing2, sets
     * RESULT_OK and finishes; later calls return at once.
     */
    public final void finishIfReady() {
        if (finishing2 || finishedSetup) {
            return;
        }
        if (getAccountManager().hasPunAccount()) {
            return;
        }
        if (getAccountManager().isPending()) {
            return;
        }
        finishing2 = true;
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Every finish, including one the base class triggers, plays the sign-up hide animation on
     * exit.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, com.browser.operb.R.anim.sign_up_activity_hide);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A refresh still in flight is cancelled here, and the binding is dropped along with it.
        if (cancelSignal != null) {
            cancelSignal.cancel();
            cancelSignal = null;
        }
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        getAccountManager().removeObserver(resumeListener);
    }

    /**
     * The check runs here as well, because account changes made while paused reached no observer.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getAccountManager().addObserver(resumeListener);
        finishIfReady();
    }

    @Override
    public final int getLayoutResId() {
        return com.browser.operb.R.layout.auth_finish_account_setup_activity;
    }

    /**
     * Rechecks the finish condition on each account refresh while the activity is resumed.
     */
    public final class ResumeListener extends AccountManager2.AccountObserver {
        @Override
        public final void onRefreshed() {
            int flags = NO_FLAGS;
            finishIfReady();
        }
    }
}
