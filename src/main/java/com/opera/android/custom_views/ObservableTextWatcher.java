package com.opera.android.custom_views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches an ObservableEditText: its text, the keyboard going away (editing done) and its focus.
 */
public abstract class ObservableTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /** The keyboard was dismissed or the editor action was taken: editing is done. */
    public void onKeyboardDismissed() {
    }

    public void onFocusChange(boolean gained) {
    }
}
