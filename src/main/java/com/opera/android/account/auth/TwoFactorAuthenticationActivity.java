/*
 * Shows the verification page for a sign-in that needs a second factor and answers that sign-in
 * from the page. start parks the waiting sign-in in PendingRequestHolder and launches the
 * activity. setupViews takes the sign-in from there and ends the activity at once if none is
 * waiting. The page must share the base URL's scheme and host, and it calls interfaceCall with
 * JSON that is passed to the sign-in. Leaving the flow or bad input completes the sign-in with an
 * error and finishes.
 */
package com.opera.android.account.auth;

import J.N;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.FocusRegistry;
import com.opera.android.FocusStack;
import com.opera.android.OperaApplication;
import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.custom_views.FitWindowsFrameLayoutWithToolbar;
import com.opera.android.custom_views.LayoutDirectionToolbar;
import com.opera.android.custom_views.ToolbarProgressBar;
import com.opera.android.touch.PairingChannel;
import com.opera.android.touch.TouchDevices;
import com.opera.api.Callback;

import java.util.Objects;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.WebContents;
import org.json.JSONException;

import unnamed.ActivityWindowAndroid;
import unnamed.AppContextHolder;
import unnamed.DispatchCallback8;
import unnamed.JsonObjectWrapper;
import unnamed.PendingRequestHolder;
import unnamed.SignInCallback;
import unnamed.TwoFactorLayoutBinding;
import unnamed.UriHelper;
import unnamed.ViewFinder;

public class TwoFactorAuthenticationActivity extends AuthWebActivity implements FocusRegistry {

	public TwoFactorLayoutBinding binding;

	public final FocusStack listeners;
	public PairingChannel.SignInTask pendingRequest;

	public TwoFactorAuthenticationActivity() {
		listeners = new FocusStack();
	}

	/**
	 * A sign-in the server answered with "2fa_error": the request waits in PendingRequestHolder
	 * while this activity shows the verification page at url and answers it (interfaceCall).
	 */
	public static void start(String url, PairingChannel.SignInTask request) {
		// The request travels through a static holder rather than the intent, and setupViews of
		// the launched activity reads it.
		PendingRequestHolder.current = request;
		Context context = AppContextHolder.context;
		// FLAG_ACTIVITY_NEW_TASK is needed because the launch uses the application context, not an
		// activity.
		context.startActivity(new Intent(context, TwoFactorAuthenticationActivity.class)
				.setData(Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	@Override
	public final void removeListener(FocusListener l) {
		listeners.remove(l);
	}

	@Override
	public final void addListener(FocusListener l) {
		listeners.push(l);
	}

	@Override
	public final WebContentsWrapper createWrapper(ActivityWindowAndroid window, WebContents view) {
		N.ML2Ly2B9(this, view);
		return new WebContentsWrapper(window, view);
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.opera_auth_portal_activity;
	}

	@Override
	public final void onRootViewReady(View view) {
		// Bind the layout; every listed child view is required
		FitWindowsFrameLayoutWithToolbar root = (FitWindowsFrameLayoutWithToolbar) view;
		// missingId always names the next view to check, so the exception reports the first absent
		// one; with the toolbar missing, the message names R.id.toolbar.
		int missingId = R.id.progress_bar;
		if ((ToolbarProgressBar) ViewFinder.findChildView(view, R.id.progress_bar) != null) {
			missingId = R.id.toolbar;
			LayoutDirectionToolbar toolbar = (LayoutDirectionToolbar) ViewFinder.findChildView(view, R.id.toolbar);
			if (toolbar != null) {
				missingId = R.id.toolbar_container;
				if ((FrameLayout) ViewFinder.findChildView(view, R.id.toolbar_container) != null) {
					missingId = R.id.toolbar_shadow;
					if (ViewFinder.findChildView(view, R.id.toolbar_shadow) != null) {
						missingId = R.id.web_container;
						if ((LinearLayout) ViewFinder.findChildView(view, R.id.web_container) != null) {
							binding = new TwoFactorLayoutBinding(root, toolbar);
							return;
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void setupViews() {
		pendingRequest = PendingRequestHolder.current;

		// Finishing before super.setupViews means no interceptor is created when there is nothing
		// to answer.
		if (pendingRequest == null) {
			finish();
			return;
		}

		super.setupViews();
	}

	@Override
	public final Uri getAuthUrl() {
		final Uri input = getIntent().getData();
		if (input == null) return null;

		Uri base = UriHelper.baseUri();
		Uri uri = input;
		// A relative input keeps only its encoded path: a path starting with / replaces the base
		// path, and any other path is appended, so base path /a with input b gives /a/b on the
		// base host.
		if (!uri.isAbsolute()) {
			if (uri.getEncodedPath().startsWith("/")) {
				uri = base.buildUpon().encodedPath(uri.getEncodedPath()).build();
			} else {
				uri = Uri.withAppendedPath(base, uri.getEncodedPath());
			}
		}

		// A URL whose scheme or host differs from the base closes the flow with an error and loads
		// nothing.
		if (Objects.equals(uri.getScheme(), base.getScheme()) && Objects.equals(uri.getHost(), base.getHost())) {
			return uri;
		}

		closeWithError();

		return null;
	}

	@Override
	public final void onRedirectComplete() {}

	@Override
	public final String getToolbarTitle() {
		return getResources().getString(R.string.enter_verification_code_title);
	}

	@Override
	public final void onNavigationStarted() {
		// A navigation start on path 5 without a fragment ends the flow with an error.
		closeWithError();
	}

	@Override
	public final void onFragmentReceived(FragmentUri fragmentUri) {}

	@Override
	public final View getToolbarView() {
		return binding.toolbar;
	}

	@Override
	public final void onFormSubmitted() {}

	@Override
	public final void onToolbarReady(View toolbar) {}

	public boolean loadStarted;

	@Override
	public final void onAuthFlowStarted() {
		// Makes loginToProfile run at most once per activity, however often the flow-start URL is
		// reached.
		if (loadStarted) return;

		loadStarted = true;

		((OperaApplication) getApplication()).getTouchDispatcher().loginToProfile(new DispatchCallback8(this, 0), true);
	}

	/**
	 * Completes the waiting sign-in with "2fa error" only if its callback is still set, drops the
	 * reference so later calls skip this step, and finishes in every case.
	 */
	public final void closeWithError() {
		PairingChannel.SignInTask request = pendingRequest;
		if (request != null) {
			TouchDevices.CancelableCallback<String> session = request.pending;
			if (session.callback != null) {
				session.complete("2fa error");
			}
			pendingRequest = null;
		}

		finish();
	}

	@Override
	public final Object getSystemService(String name) {
		if ("com.opera.android.BPR_SERVICE".equals(name)) {
			return this;
		}
		return super.getSystemService(name);
	}

	@CalledByNative
	public final void interfaceCall(String action, final Callback<String> callback) {
		// A null action ends the flow with an error; with no waiting sign-in the activity just
		// finishes.
		if (action == null) {
			closeWithError();
			return;
		}

		if (pendingRequest == null) {
			finish();
			return;
		}

		try {
			JsonObjectWrapper request = new JsonObjectWrapper(action);
			PairingChannel.SignInTask signIn = pendingRequest;
			SignInCallback cb = new SignInCallback(this, 0, callback);
			// The page's callback gets null when the sign-in's own callback is gone or it is not
			// ready; only a done sign-in with no stored response takes cb and starts with the
			// parsed JSON.
			if (signIn.pending.callback == null) {
				cb.onResult(null);
			} else if (signIn.done && signIn.response == null) {
				signIn.response = cb;
				signIn.start(request);
			} else {
				cb.onResult(null);
			}
		} catch (JSONException e) {
			closeWithError();
		}
	}
}
