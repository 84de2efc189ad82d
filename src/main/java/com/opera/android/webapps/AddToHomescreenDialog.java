/*
 * Shows a dialog with one text field where the user confirms a title before a page is added to the
 * home screen. On show, the field is handed to a TitleObserver stored on the shared fetcher and
 * N.MlusBzoN is called with the fetcher's native pointer. An EditTextEnabler keeps the Add button
 * enabled only while the field has text. Clicking Add calls the fetcher's fetch with the typed
 * title and dismisses the dialog from its callback. On dismiss, the fetcher's state is reset
 * unless addingShortcut is set.
 */
package com.opera.android.webapps;

import J.N;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator;

import unnamed.TitleObserver;

/**
 * Dialog that asks the user to add the page to the home screen.
 */
public final class AddToHomescreenDialog extends DialogDefinition
{
	/**
	 * Shared with the code that created the dialog; the dialog reads and writes its titleObserver,
	 * webAppData and addingShortcut fields.
	 */
	public final AddToHomescreenDataFetcher dataFetcher;

	public AddToHomescreenDialog(AddToHomescreenDataFetcher dataFetcher)
	{
		super(true);
		this.dataFetcher = dataFetcher;
	}

	@Override
	public final String getNegativeButtonText(Context context)
	{
		return context.getString(R.string.cancel_button);
	}

	@Override
	public final String getPositiveButtonText(Context context)
	{
		return context.getString(R.string.add_button);
	}

	@Override
	public final void onCreateDialog(AlertDialog.Builder alertBuilder)
	{
		alertBuilder.setView(R.layout.dialog_single_line_edit_field);
		alertBuilder.setTitle(R.string.add_to_homescreen);
	}

	@Override
	public final void onDismissDialog(AlertDialog dialog, UiRequestCoordinator.UiRequest.DismissReason reason)
	{
		// Cleared on every dismissal, so the fetcher no longer holds this dialog's edit text.
		dataFetcher.titleObserver = null;
		// The native call and the reset run only while addingShortcut is false.
		if (!dataFetcher.addingShortcut)
		{
			N.MlZYT2CE(dataFetcher.nativePointer);
			dataFetcher.titleObserver = null;
			dataFetcher.webAppData = null;
			dataFetcher.addingShortcut = false;
		}
	}

	@Override
	public final void onShowDialog(final AlertDialog dialog)
	{
		TextInputLayout inputLayout = dialog.findViewById(R.id.input_layout);
		inputLayout.setHint(dialog.getContext().getString(R.string.add_speed_dial_title_label));

		EditText editText = inputLayout.getEditText();
		editText.setEnabled(false);
		dataFetcher.titleObserver = new TitleObserver(editText);
		N.MlusBzoN(dataFetcher.nativePointer);

		// The watcher is attached before the text is cleared, so setText("") runs afterTextChanged
		// on empty text and the Add button starts disabled.
		editText.addTextChangedListener(new EditTextEnabler(dialog));

		editText.setText("");

		// Replacing the button's listener keeps the dialog from closing by itself on click: the
		// shortcut is added under the entered title, then the dialog is dismissed.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
				view -> dataFetcher.fetch(dialog::dismiss, editText.getText().toString()));
	}
}
