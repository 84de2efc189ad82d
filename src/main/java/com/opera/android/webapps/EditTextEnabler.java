package com.opera.android.webapps;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import androidx.appcompat.app.AlertDialog;

import unnamed.SimpleTextWatcher;

/**
 * Disables or enables the positive button depending on whether text has been input.
 */
public final class EditTextEnabler extends SimpleTextWatcher
{
	public final AlertDialog dialog;

	public EditTextEnabler(AlertDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		boolean isNotEmpty = !TextUtils.isEmpty(editable);
		// Add is enabled only while the text is non-empty.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(isNotEmpty);

		// Remove any spans that are on the text.
		CharacterStyle[] spans = editable.getSpans(0, editable.length(), CharacterStyle.class);
		// This runs on every change, so no styling typed or pasted into the field stays.
		for (int i = 0; i < spans.length; i++)
		{
			editable.removeSpan(spans[i]);
		}
	}
}
