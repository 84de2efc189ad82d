/*
 * Reformats an editable text field after each edit. It passes the whole text and pattern to a
 * native method and replaces the entire content with the result.
 */
package unnamed;

import J.N;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextWatcherHolder implements TextWatcher {
    public boolean replacing;
    public String pattern;

    @Override
    public final void afterTextChanged(Editable editable) {
        // replacing blocks re-entry: the replace below fires this watcher again, and without the
        // flag it would recurse.
        if (this.replacing) {
            return;
        }
        String formatted = N.M1nHIb6x(editable.toString(), this.pattern);
        this.replacing = true;
        editable.replace(0, editable.length(), formatted, 0, formatted.length());
        this.replacing = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
