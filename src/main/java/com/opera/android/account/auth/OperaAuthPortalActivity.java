/*
 * Hosts the web sign-in and sign-up portal, switching between the two modes as the page navigates
 * and handing social-provider sign-ins to native handlers. The mode starts from the SIGN_IN intent
 * extra and picks the start URL and toolbar title. shouldOverrideNavigation updates the mode, and
 * each change rebuilds the options menu. The activity returns itself as the focus registry for the
 * BPR service name and shows fragments dispatched to it over the page.
 */
package com.opera.android.account.auth;

import android.net.Uri;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.FocusRegistry;
import com.opera.android.FocusStack;
import com.opera.android.FragmentRequest;

import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.url.GURL;

import unnamed.AccountAuthFeature;
import unnamed.AccountManager2;
import unnamed.AuthHandler;
import unnamed.AuthRequestHelper;
import unnamed.CallbackDispatcher5;
import unnamed.ConcatUtil;
import unnamed.FacebookLoginHandler;
import unnamed.FallbackAuthHandler;
import unnamed.UriHelper;

public class OperaAuthPortalActivity extends SignInActivity implements FocusRegistry {

	// 1 is sign-in, 2 (the default) is sign-up
	public int mode = 2;

	public final FocusStack listeners;

	public OperaAuthPortalActivity() {
		listeners = new FocusStack();
	}

	@Override
	public final void removeListener(FocusListener l) {
		listeners.remove(l);
	}

	@Override
	public final void handleIntent() {
		// Without the extra the mode stays sign-up; mode is set before the superclass handles the
		// intent.
		boolean isSignIn = getIntent().getBooleanExtra("SIGN_IN", false);
		if (isSignIn) {
			mode = 1;
		}

		super.handleIntent();
	}

	@Override
	public final void addListener(FocusListener l) {
		listeners.push(l);
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.opera_auth_portal_activity;
	}

	@Override
	public final void onToolbarReady(View toolbar) {}

	@Override
	public final Uri getAuthUrl() {
		// Sign-in uses path 4 and sign-up path 7; mode 2 gives path 7 with service=ofa and
		// get_opera_access_token=1 appended.
		int path = 4;
		if (mode == 2) {
			path = 7;
		}
		return UriHelper.buildPath(path).appendQueryParameter("service", "ofa").appendQueryParameter("get_opera_access_token", "1").build();
	}

	@Override
	public final void onFormSubmitted() {}

	@Override
	public final String getToolbarTitle() {
		// Modes go through ConcatUtil.ordinal; an ordinal other than 0 or 1 gives an empty title.
		switch (ConcatUtil.ordinal(mode)) {
			case 0:
				return getResources().getString(R.string.accounts_sign_in_title);
			case 1:
				return getResources().getString(R.string.opera_sign_up_title);
		}
		return "";
	}

	@Override
	public final View getToolbarView() {
		return findViewById(R.id.activity_root).findViewById(R.id.toolbar);
	}

	@Override
	public final boolean shouldOverrideNavigation(NavigationHandle navigation, GURL url) {
		// A navigation the superclass already ignores is ignored without any mode change.
		if (super.shouldOverrideNavigation(navigation, url)) return true;

		final Uri uri = Uri.parse(url.f());
		boolean loggingIn = false;
		switch (ConcatUtil.ordinal(mode)) {
			case 0:
				if (UriHelper.matchesPath(uri, 7)) {
					mode = 2;
					invalidateOptionsMenu();
				} else if (UriHelper.matchesPath(uri, 8)) {
					// A provider URL with no provider parameter, or with one not listed below, is
					// let through to the page.
					final String provider = uri.getQueryParameter("provider");
					if (provider == null) {
						loggingIn = false;
						break;
					}
					switch (provider) {
						case "google":
						case "twitter":
						case "vk":
						case "facebook":
							final AccountManager2 manager = getAccountManager();
							CallbackDispatcher5 callback = new CallbackDispatcher5(this, 0);
							AuthRequestHelper h = new AuthRequestHelper(manager, this, callback);
							AuthHandler handler;
							switch (provider) {
								case "google":
									handler = new AccountAuthFeature(h);
									break;
								case "twitter":
									handler = new FallbackAuthHandler(h);
									break;
								case "vk":
									handler = new FallbackAuthHandler(h);
									break;
								case "facebook":
									handler = new FacebookLoginHandler(h);
									break;
								default:
									handler = new FallbackAuthHandler(h);
									break;
							}
							// The handler is stored on the account manager even when it cannot
							// start.
							manager.syncState = handler;
							// Only a started handler shows progress and makes the web view ignore
							// the navigation; otherwise the page loads normally.
							if (handler.canStart()) {
								handler.pending = true;
								handler.start();
								loggingIn = true;
							} else {
								loggingIn = false;
							}
							break;
					}
				}
				break;

			case 1:
				// Under this ordinal only path 4 changes the mode, to sign-in.
				if (UriHelper.matchesPath(uri, 4)) {
					mode = 1;
					invalidateOptionsMenu();
				}
				break;

			case 2:
				if (UriHelper.matchesPath(uri, 4)) {
					mode = 1;
					invalidateOptionsMenu();
				} else if (UriHelper.matchesPath(uri, 7)) {
					mode = 2;
					invalidateOptionsMenu();
				}
				break;
		}
		if (loggingIn) {
			showProgress(true);
			return true;
		}
		return false;
	}

	@Override
	public final void finish() {
		super.finish();
		// Replaces the default exit transition with the sign-up hide animation.
		overridePendingTransition(0, R.anim.sign_up_activity_hide);
	}

	@Override
	public final Object getSystemService(String name) {
		// Returns this activity for the BPR service name, so lookups through the context reach its
		// focus registry.
		if ("com.opera.android.BPR_SERVICE".equals(name)) {
			return this;
		}
		return super.getSystemService(name);
	}

	@Override
	public final void dispatch(FragmentRequest fr) {
		// Clears the progress shown when a provider sign-in started, then shows the fragment over
		// the activity root.
		showProgress(false);
		showFragment(fr, R.id.activity_root);
	}
}
