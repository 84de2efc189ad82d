/*
 * Abstract delegate that answers each dialog request at once without showing any UI. The
 * JavaScript alert, confirm, prompt, and before-unload calls each pass the callback's
 * closed-callback native pointer to N.MLhEAOiz. A permission request hands its handle to
 * N.MLtgcrys. A capture-device request reports null ids and false. The cancel methods finish their
 * request with CANCELLED; four of them first install a dismisser through dismissWithCancel.
 * dismissAll is left to subclasses.
 */
package com.opera.android.browser.dialog;

import J.N;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.chromium.JavaScriptDialogManagerDelegate;
import com.opera.android.browser.passwordmanager.AutoSigninFirstRunDialogRequest;
import com.opera.android.media.DialogCallback;
import com.opera.android.ui.DialogFactory;
import com.opera.android.ui.SnackbarRequest;
import com.opera.android.ui.UiRequestCoordinator;

import java.util.List;

import unnamed.BannerRequest;
import com.opera.android.ui.DialogRequest;
import unnamed.RequestDismissers;
import unnamed.SheetPresenter;
import unnamed.ToastMessage;

public abstract class DefaultDialogDelegate implements DialogDelegate {
	/**
	 * The dismisser is installed before finish runs, so it is already in place when the request
	 * finishes as CANCELLED.
	 */
	public static void dismissWithCancel(UiRequestCoordinator.UiRequest dialog) {
		dialog.setRequestDismisser(new RequestDismissers(9));
		dialog.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
	}

	@Override
	public void cancelDialog(SnackbarRequest request) {
		dismissWithCancel(request);
	}

	@Override
	public final void onBeforeUnload(JavaScriptDialogManagerDelegate.DialogCallback callback, boolean isReload) {
		N.MLhEAOiz(callback.owner.closedCallback.nativePointer);
	}

	@Override
	public final void onPermissionRequest(int requestId, String frameUrl, ChromiumContent.PermissionCallback request) {
		// The request is answered immediately from its handle, so no prompt appears.
		N.MLtgcrys(request.request.handle);
	}

	@Override
	public final void cancelRequest(DialogRequest request) {
		// Unlike the methods that use dismissWithCancel, this finishes without installing a
		// dismisser first; cancelAutoSignin does the same.
		request.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
	}

	@Override
	public void cancelAlert(SheetPresenter.SheetFactory request) {
		dismissWithCancel(request);
	}

	@Override
	public final void cancelAutoSignin(AutoSigninFirstRunDialogRequest.FirstRunDialog request) {
		request.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
	}

	@Override
	public void cancelPanel(DialogFactory request) {
		dismissWithCancel(request);
	}

	@Override
	public final void cancelBanner(BannerRequest request) {
		dismissWithCancel(request);
	}

	@Override
	public final void onAlert(JavaScriptDialogManagerDelegate.DialogCallback callback, String url, String message) {
		N.MLhEAOiz(callback.owner.closedCallback.nativePointer);
	}

	@Override
	public void onCaptureDevicesRequest(List cameraDevices, List microphoneDevices, DialogCallback callback) {
		// Sends the same values that CaptureDevicesDialog sends on cancel: no camera, no
		// microphone, and no remembered choice.
		N.Mhlly_d7(callback.owner.mNativePtr, null, null, false);
	}

	@Override
	public final void onConfirm(JavaScriptDialogManagerDelegate.DialogCallback callback, String url, String message) {
		N.MLhEAOiz(callback.owner.closedCallback.nativePointer);
	}

	@Override
	public final void onHidden() {
	}

	/** No UI: the message is not shown. */
	@Override
	public void showMessage(ToastMessage message) {
	}

	@Override
	public final void onPrompt(JavaScriptDialogManagerDelegate.DialogCallback callback, String url, String message, String defaultValue) {
		N.MLhEAOiz(callback.owner.closedCallback.nativePointer);
	}
}
