/*
 * Contract between browser code and the dialog UI. The JavaScript methods receive a callback
 * through which the result goes back to native code. Each cancel method removes one kind of
 * pending UI request, and dismissAll removes them all.
 */
package com.opera.android.browser.dialog;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.chromium.JavaScriptDialogManagerDelegate;
import com.opera.android.browser.passwordmanager.AutoSigninFirstRunDialogRequest;
import com.opera.android.media.DialogCallback;
import com.opera.android.ui.DialogFactory;
import com.opera.android.ui.SnackbarRequest;

import java.util.List;

import unnamed.BannerRequest;
import com.opera.android.ui.DialogRequest;
import unnamed.SheetPresenter;
import unnamed.ToastMessage;

public interface DialogDelegate {
	void cancelAlert(SheetPresenter.SheetFactory request);

	void cancelAutoSignin(AutoSigninFirstRunDialogRequest.FirstRunDialog request);

	void cancelBanner(BannerRequest request);

	void cancelDialog(SnackbarRequest request);

	void cancelPanel(DialogFactory request);

	void cancelRequest(DialogRequest request);

	/**
	 * DefaultDialogDelegate leaves this unimplemented, so each concrete subclass must supply it.
	 */
	void dismissAll();

	void onAlert(JavaScriptDialogManagerDelegate.DialogCallback callback, String url, String message);

	void onBeforeUnload(JavaScriptDialogManagerDelegate.DialogCallback callback, boolean isReload);

	/**
	 * The lists are raw; CaptureDevicesDialog reads them as lists of DeviceInfo.
	 */
	void onCaptureDevicesRequest(List cameraDevices, List microphoneDevices, DialogCallback delegate);

	void onConfirm(JavaScriptDialogManagerDelegate.DialogCallback callback, String url, String message);

	void onHidden();

	/**
	 * DefaultDialogDelegate answers through request.request.handle and ignores requestId and
	 * frameUrl.
	 */
	void onPermissionRequest(int requestId, String frameUrl, ChromiumContent.PermissionCallback request);

	void onPrompt(JavaScriptDialogManagerDelegate.DialogCallback callback, String url, String message, String defaultValue);

	/** Shows a short message for the page (e.g. that a password was saved). */
	void showMessage(ToastMessage message);

	/**
	 * Empty nested interface with no members.
	 */
	interface Listener {}
}
