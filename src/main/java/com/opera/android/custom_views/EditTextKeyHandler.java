package com.opera.android.custom_views;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Handles the keys of an edit text: each key event goes to the callback first; what it leaves
 * reaches the edit text.
 */
public final class EditTextKeyHandler implements View.OnKeyListener {
    public final EditText editText;
    public View.OnKeyListener callback;

    public EditTextKeyHandler(EditText editText) {
        this.editText = editText;
        editText.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return callback != null && callback.onKey(v, keyCode, event);
    }
}
