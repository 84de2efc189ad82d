package com.opera.android.account.auth;

import J.N;

import java.lang.ref.Reference;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.WebContents;

import unnamed.ContentsInterceptor;

/**
 * Registers with native code when built and unregisters in destroy(). Native code reports captured
 * credentials through possibleSignin().
 */
public abstract class SyncSignupInterceptor extends ContentsInterceptor {

	@CalledByNative
	public abstract void possibleSignin(String username, String password);

	public SyncSignupInterceptor(WebContents contents) {
		super(contents);
		N.MBanoBfQ(this, contents);
	}

	@Override
	public final void destroy() {
		Reference contentsRef = this.contentsRef;
		// Native unregistration needs the contents. If they are already gone, only the base
		// teardown runs.
		if (contentsRef != null) {
			WebContents contents = (WebContents) contentsRef.get();
			if (contents != null) {
				N.MLn0$k4H(this, contents);
			}
		}
		super.destroy();
	}
}
