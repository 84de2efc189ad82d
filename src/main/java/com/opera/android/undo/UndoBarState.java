package com.opera.android.undo;

import android.view.View;

import unnamed.SnackbarWrapper;

/** An undo bar's button: its text (the default, undo, when null) and the bar it is bound to. */
public final class UndoBarState {
    public String buttonText;
    /** The bar shown; null while none is. */
    public SnackbarWrapper snackbar;
    /** What the button does. */
    public View.OnClickListener buttonListener;

    /** Binds the state to the bar: the button gets the state's text. */
    public final void bind(SnackbarWrapper bar) {
        snackbar = bar;
        if (buttonText != null) {
            bar.snackbar.setAction(buttonText, buttonListener);
        }
    }
}
