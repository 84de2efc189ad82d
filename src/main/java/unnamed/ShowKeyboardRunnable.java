/*
 * Shows the soft keyboard for the wrapped view when run, so it can be posted to run after the view
 * is ready.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Wraps View in runnable to show keyboard for.
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final View view;

    public ShowKeyboardRunnable(EditText view) {
        this.view = view;
    }

    @Override
    public final void run() {
        final var imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not coming directly from the user.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
