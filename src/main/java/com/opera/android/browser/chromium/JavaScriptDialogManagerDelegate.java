/*
 * Routes JavaScript alert, confirm, prompt and beforeunload requests from native code to the
 * DialogDelegate of the content it was built for. Each request gets a fresh DialogCallback tied to
 * this object, and every request is dropped when the content has no dialog delegate. A
 * ClosedCallback owns a native object created at construction and released on finalization; native
 * code reads its pointer through getNativeClosedCallbackPointer. suppressMessages sets a flag that
 * native code reads back and that this class never clears.
 */
package com.opera.android.browser.chromium;

import J.N;

import com.opera.android.browser.dialog.DialogDelegate;

import org.chromium.base.annotations.CalledByNative;

public class JavaScriptDialogManagerDelegate
{
	public final ClosedCallback closedCallback = new JavaScriptDialogManagerDelegate.ClosedCallback();
	public final DialogDelegate dialogDelegate;
	public boolean suppressMessagesFlag;

	@CalledByNative
	public JavaScriptDialogManagerDelegate(ChromiumContent relatedContent)
	{
		// Captured once; a null delegate here makes every dialog method a no-op for this object's
		// lifetime.
		dialogDelegate = relatedContent.getDialogDelegate();
	}

	@CalledByNative
	public final long getNativeClosedCallbackPointer()
	{
		return closedCallback.nativePointer;
	}

	@CalledByNative
	public final boolean getSuppressMessages()
	{
		return suppressMessagesFlag;
	}

	@CalledByNative
	public final void suppressMessages()
	{
		suppressMessagesFlag = true;
	}

	@CalledByNative
	public final void handleJavaScriptDialog(boolean accepted, String userInput)
	{
		DialogDelegate delegate = dialogDelegate;

		if (delegate == null)
		{
			return;
		}

		delegate.onHidden();
	}

	@CalledByNative
	public final void runAlertDialog(String message, String type)
	{
		DialogDelegate delegate = dialogDelegate;
		if (delegate == null)
		{
			return;
		}
		// A new callback per dialog ties each answer back to this delegate through its owner
		// field.
		JavaScriptDialogManagerDelegate.DialogCallback callback = new JavaScriptDialogManagerDelegate.DialogCallback();
		delegate.onAlert(callback, message, type);
	}

	@CalledByNative
	public final void runBeforeUnloadDialog(boolean autoExit)
	{
		DialogDelegate dialogDelegate = this.dialogDelegate;
		if (dialogDelegate == null)
		{
			return;
		}
		DialogCallback listener = new DialogCallback();
		dialogDelegate.onBeforeUnload(listener, autoExit);
	}

	@CalledByNative
	public final void runConfirmDialog(String message, String type)
	{
		DialogDelegate delegate = dialogDelegate;
		if (delegate == null)
		{
			return;
		}
		DialogCallback listener = new DialogCallback();
		delegate.onConfirm(listener, message, type);
	}

	@CalledByNative
	public final void runPromptDialog(String message, String buttons, String type)
	{
		DialogDelegate delegate = dialogDelegate;

		if (delegate == null)
		{
			return;
		}

		DialogCallback listener = new DialogCallback();
		delegate.onPrompt(listener, message, buttons, type);
	}

	@CalledByNative
	public final void cancelActiveAndPendingDialogs()
	{
		DialogDelegate delegate = dialogDelegate;
		if (delegate == null)
		{
			return;
		}
		delegate.dismissAll();
	}

	public final class DialogCallback
	implements DialogDelegate.Listener
	{
		public final JavaScriptDialogManagerDelegate owner = JavaScriptDialogManagerDelegate.this;
	}

	public static final class ClosedCallback
	{
		public final long nativePointer;

		ClosedCallback()
		{
			// The native object is created eagerly, so the pointer is valid as soon as the
			// delegate exists.
			nativePointer = N.MobUqig7();
		}

		@Override
		public final void finalize()
		throws Throwable
		{
			// Frees the native object when the callback is collected; no other method here frees
			// it.
			N.MI8WH76b(nativePointer);
			super.finalize();
		}
	}
}
