/*
 * Hides the soft keyboard for a view when the view loses focus; gaining focus does nothing.
 */
package unnamed;

import android.view.View;

public final  class FocusListener implements View.OnFocusChangeListener {

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            KeyboardUtils.hideKeyboard(v);
        }
    }
}
