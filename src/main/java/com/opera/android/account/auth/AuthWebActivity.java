/*
 * Base for full-screen web pages that drive an account flow: subclasses supply the URL, toolbar
 * and title, and get callbacks as the page navigates. setupViews attaches a
 * SignupNavigationInterceptor to the active contents. The interceptor sorts main-frame navigations
 * by path and fragment into onAuthFlowStarted, onFragmentReceived, onRedirectComplete,
 * onFormSubmitted and onNavigationStarted. The navigationDelegate, attached in
 * createAndAttachWrapper, lets a subclass have a navigation ignored through
 * shouldOverrideNavigation, and onDestroy destroys the interceptor.
 */
package com.opera.android.account.auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.browser.operb.R;
import com.opera.android.FullscreenWebActivity;
import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.ui.UiRequestCoordinator;

import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

import unnamed.ActivityWindowAndroid;
import unnamed.DrawableUtils2;
import unnamed.UriHelper;
import unnamed.ViewActionHandler;
import unnamed.ViewUtils;

public abstract class AuthWebActivity extends FullscreenWebActivity {

	/**
	 * Parses a URL fragment as a query string so its key=value pairs can be read with
	 * getQueryParameter; fragment a=1&b=2 gives a as 1.
	 */
	public static final class FragmentUri {
		public final Uri uri;

		public FragmentUri(String fragment) {
			uri = new Uri.Builder().encodedQuery(fragment).build();
		}
	}

	/**
	 * Latest credentials reported by possibleSignin; each report replaces the previous pair.
	 */
	public String pendingUsername;
	public String pendingPassword;

	@Override
	public final Drawable getBackArrowDrawable(Context context) {
		return DrawableUtils2.getDrawable(context, R.drawable.ic_material_close);
	}

	@Override
	public final CharSequence getTitleExtra() {
		return getToolbarTitle();
	}

	public abstract void onToolbarReady(View toolbar);

	@Override
	public void setupViews() {
		super.setupViews();

		// The interceptor observes the contents active at this moment, and onDestroy expects it to
		// have been created here.
		signupInterceptor = new SignupNavigationInterceptor(getActiveContents());

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

		ViewUtils.applyThemeAndNotify(getToolbarView(), new ViewActionHandler(this, 0));
	}

	public abstract Uri getAuthUrl();

	public abstract View getToolbarView();

	public abstract void onRedirectComplete();

	public abstract void onNavigationStarted();

	public abstract void onFormSubmitted();

	public abstract void onFragmentReceived(FragmentUri fragmentUri);

	public abstract void onAuthFlowStarted();

	/**
	 * The base lets every navigation through; a subclass returns true to have one ignored.
	 */
	public boolean shouldOverrideNavigation(NavigationHandle navigation, GURL url) {
		return false;
	}

	public abstract String getToolbarTitle();

	public final class SignupNavigationInterceptor extends SyncSignupInterceptor {
		public SignupNavigationInterceptor(WebContents content) {
			super(content);
		}

		@Override
		public final void didRedirectNavigation(NavigationHandle navigation) {
			// Redirects pass commit false, so they can only reach the path 4 branch; the other
			// callbacks need a finished navigation.
			handleNavigation(navigation, false);
		}

		public final void handleNavigation(NavigationHandle navigation, boolean commit) {
			if (!navigation.a || navigation.c) return;

			GURL url = navigation.e;
			Uri uri = Uri.parse(url.f());
			// On path 4 the fragment decides: none starts the flow, and one is handed over parsed.
			if (UriHelper.matchesPath(uri, 4)) {
				String fragment = uri.getFragment();
				if (fragment == null) {
					onAuthFlowStarted();
				} else {
					onFragmentReceived(new FragmentUri(fragment));
				}
			} else {
				// Both checks run independently, and onFormSubmitted also needs m to be set.
				if (commit && UriHelper.matchesPath(uri, 2)) {
					onRedirectComplete();
				}
				if (commit && navigation.m) {
					if (UriHelper.matchesPath(uri, 1)) {
						onFormSubmitted();
					}
				}
			}
		}

		@Override
		public final void didStartNavigationInPrimaryMainFrame(NavigationHandle navigation) {
			if (navigation.c) return;

			Uri uri = Uri.parse(navigation.e.f());
			// A start counts only when the URL has no fragment and matches path 5.
			if (uri.getFragment() != null) return;

			if (UriHelper.matchesPath(uri, 5)) {
				onNavigationStarted();
			}
		}

		@Override
		public final void didFinishNavigationInPrimaryMainFrame(NavigationHandle navigation) {
			// A finished navigation is handled only when k is 200, and then with commit true.
			if (navigation.k != 200) return;

			handleNavigation(navigation, true);
		}

		@Override
		public final void possibleSignin(String username, String password) {
			pendingUsername = username;
			pendingPassword = password;
		}
	}

	public final InterceptNavigationDelegate navigationDelegate =
		new InterceptNavigationDelegate() {

			@Override
			public final boolean shouldIgnoreNavigation(NavigationHandle navigation, GURL url) {
				return shouldOverrideNavigation(navigation, url);
			}
		};
	public SignupNavigationInterceptor signupInterceptor;

	@Override
	public final String getIntentAction() {
		return "android.intent.action.VIEW";
	}

	@Override
	public final Uri getIntentData() {
		return getAuthUrl();
	}

	@Override
	public void onDestroy() {
		signupInterceptor.destroy();

		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Pausing marks the coordinator idle and raises its dispatcher's suspend count by one;
		// onResume hands control back through onResumed(true).
		UiRequestCoordinator coordinator = uiController;
		coordinator.idle = true;
		coordinator.dispatcher.suspendCount++;
	}

	@Override
	public void onResume() {
		super.onResume();

		uiController.onResumed(true);
	}

	@Override
	public WebContentsWrapper createAndAttachWrapper(
		ActivityWindowAndroid window,
		WebContents wc
	) {
		WebContentsWrapper wrapper = super.createAndAttachWrapper(window, wc);
		// Attaching the delegate here makes each wrapper this activity creates consult
		// shouldOverrideNavigation.
		wrapper.setNavigationDelegate(navigationDelegate);
		return wrapper;
	}
}
