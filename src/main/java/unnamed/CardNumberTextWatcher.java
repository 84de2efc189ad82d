package unnamed;

import android.text.Editable;

import com.opera.android.autofill.AutofillManager;

/**
 * The card editor's number field: shows the digits in groups of four (the editor strips the
 * spaces again before it checks and saves the number).
 */
public final class CardNumberTextWatcher extends SimpleTextWatcher {
    public boolean formatting;

    public CardNumberTextWatcher(AutofillManager autofillManager) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The edits below call back into this watcher.
        if (formatting) {
            return;
        }
        formatting = true;
        for (int i = s.length() - 1; i >= 0; i--) {
            if (s.charAt(i) == ' ') {
                s.delete(i, i + 1);
            }
        }
        for (int i = 4; i < s.length(); i += 5) {
            s.insert(i, " ");
        }
        formatting = false;
    }
}
