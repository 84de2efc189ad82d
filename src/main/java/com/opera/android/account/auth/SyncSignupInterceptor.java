package com.opera.android.account.auth;

import J.N;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

/**
 * Registers with native code when built and unregisters in destroy(). Native code reports captured
 * credentials through possibleSignin().
 */
public abstract class SyncSignupInterceptor implements WebContentsObserver {
	/** The observed contents, held weakly; cleared by destroy(). */
	public WeakReference<WebContents> contentsRef;

	@CalledByNative
	public abstract void possibleSignin(String username, String password);

	public SyncSignupInterceptor(WebContents contents) {
		this.contentsRef = new WeakReference<>(contents);
		N.MBanoBfQ(this, contents);
	}

	public final void destroy() {
		Reference contentsRef = this.contentsRef;
		// Native unregistration needs the contents. If they are already gone, nothing is left
		// to unregister.
		if (contentsRef != null) {
			WebContents contents = (WebContents) contentsRef.get();
			if (contents != null) {
				N.MLn0$k4H(this, contents);
			}
		}
		this.contentsRef = null;
	}
}
