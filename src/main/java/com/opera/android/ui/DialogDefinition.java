package com.opera.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;

import com.opera.android.browser.Tab;

import unnamed.DefaultAlertDialogAdapter;
import unnamed.ScrollingAlertDialogAdapter;

/**
 * A dialog request built from overridable hooks, which createDialog runs in a fixed order.
 */
public abstract class DialogDefinition extends DialogRequest {

	private final boolean mUseScrollingAlertDialogAdapter;
	private final boolean mRemoveContentPadding;

	/**
	 * @param useScrollingAlertDialogAdapter whether the produced dialog's UI component
	 *                                       should employ {@link ScrollingAlertDialogAdapter}
	 *                                       or use default {@link DefaultAlertDialogAdapter}.
	 */
	public DialogDefinition(boolean useScrollingAlertDialogAdapter) {
		this(useScrollingAlertDialogAdapter, false);
	}

	/**
	 * @param useScrollingAlertDialogAdapter whether the produced dialog's UI component
	 *                                       should employ {@link ScrollingAlertDialogAdapter}
	 *                                       or use default {@link DefaultAlertDialogAdapter}.
	 * @param removeContentPadding           Remove all content padding from the dialog if true.
	 */
	public DialogDefinition(boolean useScrollingAlertDialogAdapter, boolean removeContentPadding) {
		mUseScrollingAlertDialogAdapter = useScrollingAlertDialogAdapter;
		mRemoveContentPadding = removeContentPadding;
	}

	/**
	 * Override to customize the dialog definition with title etc,
	 * before the dialog is created.
	 *
	 * @param builder Dialog builder in use.
	 */
	public abstract void onCreateDialog(AlertDialog.Builder builder);

	/**
	 * Override to initialize dialog instance just after it is created.
	 *
	 * @param dialog The newly created dialog.
	 */
	public void onDialogCreated(AlertDialog dialog) {
		// Do nothing by default.
	}

	/**
	 * Override to perform actions when the dialog is dismissed.
	 *
	 * @param dialog       Dialog which is being dismissed.
	 * @param dismissCause Why the request presumably finished.
	 */
	public void onDismissDialog(AlertDialog dialog, UiRequest.Outcome.DismissReason dismissCause) {
		// Do nothing by default.
	}

	/**
	 * Override to include a theme style resource
	 * to give the created Dialog a custom style or color scheme.
	 */
	public int getTheme() {
		// Theme 0 makes AlertDialog.Builder fall back to the context's default alert dialog theme.
		return 0;
	}

	/**
	 * Override to indicate when this request isn't valid anymore
	 * and shouldn't be shown.
	 *
	 * @param tab Tab which is requesting UiRequest.
	 */
	public boolean isRequestValid(Tab tab) {
		return true;
	}

	/**
	 * Override to perform actions when the positive button is clicked.
	 */
	public void onPositiveButtonClicked(AlertDialog dialog) {
		// Don't do anything by default.
	}

	/**
	 * Override to perform actions when the negative button is clicked.
	 */
	public void onNegativeButtonClicked(AlertDialog dialog) {
		// Don't do anything by default.
	}

	/**
	 * Override to perform actions when the neutral button is clicked.
	 */
	public void onNeutralButtonClicked(AlertDialog dialog) {
		// Don't do anything by default.
	}

	/**
	 * Returns the icon drawable for the positive button
	 * or {@code null} if no icon.
	 */
	public Drawable getPositiveButtonIcon(Context context) {
		return null;
	}

	/**
	 * Returns the text label for the positive button
	 * or {@code null} if no button.
	 */
	public String getPositiveButtonText(Context context) {
		return null;
	}

	/**
	 * Returns the text label for the negative button
	 * or {@code null} if no button.
	 */
	public String getNegativeButtonText(Context context) {
		return null;
	}

	/**
	 * Returns the text label for the neutral button
	 * or {@code null} if no button.
	 */
	public String getNeutralButtonText(Context context) {
		return null;
	}

	/**
	 * Override to initialize dialog instance just before the dialog is shown.
	 *
	 * @param dialog The new dialog.
	 */
	public void onShowDialog(AlertDialog dialog) {
		// Do nothing by default.
	}

	/**
	 * Creates the {@link DialogUiRequest} for this request,
	 * or returns {@code null} if the request isn't valid anymore.
	 */
	@SuppressLint("SupportAlertDialogDetector")
	@Override
	public final DialogUiRequest createDialog(Context context, Tab originatingTab) {
		// An invalid request returns null before any hook runs.
		if (!isRequestValid(originatingTab)) {
			return null;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context, getTheme());
		// The builder is configured before create; onDialogCreated then runs on the new instance
		// before listeners and buttons are attached.
		onCreateDialog(builder);
		final AlertDialog dialog = builder.create();
		onDialogCreated(dialog);
		// The reason is read at dismiss time, so a cancel or a button click must set it before the
		// dismiss that follows. Android fires cancel before dismiss.
		dialog.setOnDismissListener(d -> dismissDialog(dialog, mDismissReason));
		// A cancel marks the reason CANCELLED; a button click sets USER_INTERACTION instead.
		dialog.setOnCancelListener(d -> mDismissReason = UiRequest.Outcome.DismissReason.CANCELLED);
		dialog.setOnShowListener(d -> {
			onShowDialog(dialog);
		});
		// Buttons come from the getters and are set only after both creation hooks have run.
		setupButtons(dialog);
		// The padding flag only reaches the scrolling adapter; the default adapter ignores it.
		return mUseScrollingAlertDialogAdapter ? new ScrollingAlertDialogAdapter(dialog, mRemoveContentPadding)
				: new DefaultAlertDialogAdapter(dialog);
	}

	/**
	 * A null text from a getter is passed through as is. Only the positive button gets an icon.
	 */
	private void setupButtons(AlertDialog dialog) {
		Context ctx = dialog.getContext();
		ButtonClickListener listener = new ButtonClickListener(dialog);
		String positiveButtonText = getPositiveButtonText(ctx);
		Drawable positiveButtonIcon = getPositiveButtonIcon(ctx);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, positiveButtonIcon,
				listener);
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getNegativeButtonText(ctx), null,
				listener);
		dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getNeutralButtonText(ctx), null,
				listener);
	}

	private void dismissDialog(AlertDialog dialog, UiRequest.Outcome.DismissReason dismissCause) {
		// The subclass hook runs before finish, with the same reason.
		onDismissDialog(dialog, dismissCause);
		finish(dismissCause);
	}

	/**
	 * One listener serves all three buttons. It records USER_INTERACTION before dispatching, so
	 * the dismiss that follows reports that reason; any other button id only sets the reason.
	 */
	public final class ButtonClickListener implements DialogInterface.OnClickListener {

		public final AlertDialog dialog;

		public ButtonClickListener(AlertDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public final void onClick(DialogInterface ignored, int buttonId) {
			mDismissReason = UiRequest.Outcome.DismissReason.USER_INTERACTION;
			switch (buttonId) {
				case DialogInterface.BUTTON_POSITIVE:
					onPositiveButtonClicked(dialog);
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					onNegativeButtonClicked(dialog);
					break;
				// AlertDialog inherits this constant from DialogInterface, so it matches the id
				// used in setupButtons.
				case AlertDialog.BUTTON_NEUTRAL:
					onNeutralButtonClicked(dialog);
					break;
			}
		}
	}
}
