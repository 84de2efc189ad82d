/*
 * Hosts a web page for editing the account profile in a bare web view with no browser controls.
 * setupViews and onAuthFlowStarted ask the touch dispatcher to log in to the profile, and
 * getAuthUrl stays null while signedIn is false. While signed in, a submitted form refreshes the
 * account, and any new navigation stops the page, signs out and closes the screen. New-window
 * requests go to handleNewWindow, and the theme picks the toolbar logo.
 */
package com.opera.android.account.auth;

import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.opera.android.BrowserActivity2;
import com.opera.android.OperaApplication;
import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.custom_views.FitWindowsFrameLayoutWithToolbar;
import com.opera.android.custom_views.LayoutDirectionToolbar;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.ToolbarProgressBar;

import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

import unnamed.AccountManager2;
import unnamed.ActionCallback5;
import unnamed.ActionCallback6;
import unnamed.AppServices;
import unnamed.AuthContentContainer;
import unnamed.AuthEditProfileActivityBinding;
import unnamed.CallbackDispatcher;
import unnamed.ChromiumViewCallbacks;
import unnamed.ClickListenerE;
import unnamed.MenuParams;
import unnamed.DelayedTaskRunner;
import unnamed.DispatchCallback9;
import unnamed.EmptyDialog;
import unnamed.EnumHelpers;
import unnamed.ItemBinding;
import unnamed.ThemeAttributes2;
import unnamed.UriHelper;
import unnamed.UrlPredicate;
import unnamed.ViewFinder;
import unnamed.ActivityWindowAndroid;

public class EditProfileAuthActivity extends AuthWebActivity {
    public static final int DEFAULT_FLAG = 0;
    public AuthEditProfileActivityBinding binding;
    /**
     * True from handleIntent until onStop.
     */
    public boolean visible;
    /**
     * Guards onAuthFlowStarted so its login request is made at most once.
     */
    public boolean loadRequested;
    /**
     * Set in onDestroy, before the base teardown runs.
     */
    public boolean destroyed;
    public boolean baseInitDone;
    public boolean signedIn;

    /**
     * The base handling runs once per activity; later calls only mark the screen visible again.
     */
    @Override
    public final void handleIntent() {
        if (!baseInitDone) {
            super.handleIntent();
            baseInitDone = true;
        }
        visible = true;
    }

    @Override
    public final void onRootViewReady(View view) {
        // Binds the layout's views in a fixed order. The first one not found is named in the
        // thrown NullPointerException, because missingId holds the id whose lookup failed. The logo and
        // sign-out button are searched inside the toolbar, not the root.
        FitWindowsFrameLayoutWithToolbar root = (FitWindowsFrameLayoutWithToolbar) view;
        int missingId = com.browser.operb.R.id.progress_bar;
        ToolbarProgressBar progressBar = (ToolbarProgressBar) ViewFinder.findChildView(view, com.browser.operb.R.id.progress_bar);
        if (progressBar != null) {
            int toolbarId = com.browser.operb.R.id.toolbar;
            View toolbar = ViewFinder.findChildView(view, com.browser.operb.R.id.toolbar);
            if (toolbar != null) {
                int logoId = com.browser.operb.R.id.opera_logo;
                StylingImageView operaLogo = (StylingImageView) ViewFinder.findChildView(toolbar, com.browser.operb.R.id.opera_logo);
                if (operaLogo != null) {
                    int signOutButtonId = com.browser.operb.R.id.sign_out_button;
                    MaterialButton signoutButton = (MaterialButton) ViewFinder.findChildView(toolbar, com.browser.operb.R.id.sign_out_button);
                    if (signoutButton != null) {
                        ItemBinding toolbarBinding = new ItemBinding((LayoutDirectionToolbar) toolbar, operaLogo, signoutButton, 0);
                        int containerId = com.browser.operb.R.id.toolbar_container;
                        FrameLayout toolbarContainer = (FrameLayout) ViewFinder.findChildView(view, com.browser.operb.R.id.toolbar_container);
                        if (toolbarContainer != null) {
                            int shadowId = com.browser.operb.R.id.toolbar_shadow;
                            View toolbarShadow = ViewFinder.findChildView(view, com.browser.operb.R.id.toolbar_shadow);
                            if (toolbarShadow != null) {
                                int webContainerId = com.browser.operb.R.id.web_container;
                                LinearLayout webContainer = (LinearLayout) ViewFinder.findChildView(view, com.browser.operb.R.id.web_container);
                                if (webContainer != null) {
                                    binding = new AuthEditProfileActivityBinding(root, root, progressBar, toolbarBinding, toolbarContainer, toolbarShadow, webContainer);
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
                        missingId = signOutButtonId;
                    }
                } else {
                    missingId = logoId;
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
     * The MaterialButton bound in the toolbar gets the click listener. Login is then requested
     * with false, whereas onAuthFlowStarted passes true.
     */
    @Override
    public final void setupViews() {
        super.setupViews();
        ((MaterialButton) binding.toolbar.title).setOnClickListener(new ClickListenerE(this, 2));
        ((OperaApplication) getApplication()).getTouchDispatcher()
                .loginToProfile(new CallbackDispatcher(this, 1), false);
    }

    /**
     * Null while signedIn is false; DeleteProfileAuthActivity overrides this with another path.
     */
    @Override
    public Uri getAuthUrl() {
        return signedIn ? UriHelper.buildPath(2).build() : null;
    }

    @Override
    public final String getToolbarTitle() {
        return "";
    }

    @Override
    public final View getToolbarView() {
        return (LayoutDirectionToolbar) binding.toolbar.root;
    }

    /**
     * Picks the logo drawable for the current theme and paints the toolbar with the theme's
     * profile toolbar color, passing R.color.white as the fallback.
     */
    @Override
    public final void onToolbarReady(View toolbar) {
        if (isDarkTheme()) {
            ((StylingImageView) binding.toolbar.checkIcon).setImageResource(com.browser.operb.R.drawable.ic_profile_opera_logo_dark_theme);
        } else {
            ((StylingImageView) binding.toolbar.checkIcon).setImageResource(com.browser.operb.R.drawable.ic_profile_opera_logo_light_theme);
        }
        ((LayoutDirectionToolbar) binding.toolbar.root).setBackgroundColor(ThemeAttributes2.resolveColor(toolbar.getContext(), com.browser.operb.R.attr.authProfileToolbarBgColor, com.browser.operb.R.color.white));
    }

    @Override
    public final void onRedirectComplete() {}

    /**
     * Any navigation that starts once signed in ends the session: the page is stopped, the account
     * and the touch dispatcher are signed out, and the activity finishes. Before sign-in,
     * navigations proceed.
     */
    @Override
    public final void onNavigationStarted() {
        if (signedIn) {
            getActiveContents().stop();
            AppServices.getHelper().signOut();
            ((OperaApplication) getApplication()).getTouchDispatcher().onSignOut();
            finish();
        }
    }

    @Override
    public final void onFragmentReceived(AuthWebActivity.FragmentUri actionData) {}

    /**
     * Only when signed in: the account is refreshed, and ActionCallback6 gets this activity, the
     * account manager and the touch dispatcher for the result.
     */
    @Override
    public final void onFormSubmitted() {
        if (signedIn) {
            AccountManager2 helper = AppServices.getHelper();
            helper.refreshAccount(true, new DelayedTaskRunner(1), new ActionCallback6(0, this, helper, ((OperaApplication) getApplication()).getTouchDispatcher()));
        }
    }

    /**
     * Only the first call requests login, this time with true.
     */
    @Override
    public final void onAuthFlowStarted() {
        if (loadRequested) {
            return;
        }
        loadRequested = true;
        ((OperaApplication) getApplication()).getTouchDispatcher().loginToProfile(new DispatchCallback9(this, 0), true);
    }

    @Override
    public final void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Builds the page's content with this activity's fixed-size view delegate and new-window
     * listener, an EmptyDialog for dialogs and an AuthContentContainer as its host.
     */
    @Override
    public final WebContentsWrapper createAndAttachWrapper(ActivityWindowAndroid windowAndroid, WebContents webContents) {
        ChromiumContent tab = new ChromiumContent(this.contentDelegate, windowAndroid, webContents, false, false, 0, false);
        tab.initialize(new MenuParams(0, new ActionCallback5(0)), new BrowserActivity2.TabDelegate(), new EnumHelpers(), this.navigationDelegate,
                this.urlListener, AppServices.getNotifications(), getNightModeHelper(),
                null, null);
        tab.dialogDelegate = new EmptyDialog();
        tab.container = new AuthContentContainer(this);
        return tab;
    }

    @Override
    public final void destroyWrapper(WebContentsWrapper wrapper) {
        ChromiumContent tab = (ChromiumContent) wrapper;
        tab.resume();
        tab.destroy3();
    }

    /**
     * Every new-window request is handed to handleNewWindow and reported as handled by returning
     * true.
     */
    public final UrlPredicate urlListener = new UrlPredicate() {
        @Override
        public final boolean test(GURL gurl) {
            handleNewWindow(gurl);
            return true;
        }
    };

    /**
     * Reports zero heights and offsets, no scrolling and no fullscreen for the auth page's
     * content.
     */
    public final ChromiumViewCallbacks contentDelegate = new ChromiumViewCallbacks() {
        @Override
        public final void onControlsChanged(ChromiumContent tab, boolean anim) {}

        @Override
        public final void onContentShown(ChromiumContent tab) {}

        @Override
        public final int getContentHeight() {
            return 0;
        }

        @Override
        public final int getContentOffset() {
            return 0;
        }

        @Override
        public final boolean canScrollContent(ChromiumContent tab) {
            return false;
        }

        @Override
        public final boolean isFullscreen() {
            return false;
        }

        @Override
        public final int getTopControlsHeight() {
            return 0;
        }

        @Override
        public final int getBottomControlsHeight() {
            return 0;
        }

        // Returns true once it has called into the controller: n() when hidden, or
        // hidePopupsAndPreserveSelection when not hidden and m() holds. Every other case,
        // including a false z, returns false.
        @Override
        public final boolean shouldHideControls(ChromiumContent tab, boolean hidden) {
            SelectionPopupControllerImpl selectionPopupController = SelectionPopupControllerImpl.q(getActiveContents());
            if (!selectionPopupController.z) {
                return false;
            }
            if (hidden) {
                selectionPopupController.n();
            } else {
                if (!selectionPopupController.m()) {
                    return false;
                }
                selectionPopupController.hidePopupsAndPreserveSelection();
            }
            return true;
        }

        // Needs contentView; a call before it exists throws IllegalStateException.
        @Override
        public final void setControlsVisible(boolean visible) {
            if (contentView == null) {
                throw new IllegalStateException();
            }
            contentView.f(visible);
        }

        // Runs onContentHidden first. The value is then rounded up with Math.ceil, so 12.2 becomes
        // 13, before it is passed on.
        @Override
        public final void onContentDestroyed(ChromiumContent tab) {
            onContentHidden(tab);
            int desiredConstraints = (int) Math.ceil(((WebContentsImpl) getActiveContents()).h.a);
            getActiveContents().g3().e(desiredConstraints, 0.0F);
        }

        @Override
        public final void onContentAttached(ChromiumContent tab) {}

        @Override
        public final void onContentHidden(ChromiumContent tab) {
            getActiveContents().g3().a(SystemClock.uptimeMillis());
        }
    };

    @Override
    public final int getLayoutResId() {
        return com.browser.operb.R.layout.auth_edit_profile_activity;
    }

    /**
     * Cleared after the base onStop; handleIntent sets it again.
     */
    @Override
    public final void onStop() {
        super.onStop();
        visible = false;
    }
}
