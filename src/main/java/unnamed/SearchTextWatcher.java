/*
 * After each edit of the watched text, asks the settings fragment to show its custom server hint;
 * the text itself is not read here.
 */
package unnamed;

import android.text.Editable;

public final class SearchTextWatcher extends TextWatcherAdapter {
    public final SecureDnsSettingsFragment fragment;

    public SearchTextWatcher(SecureDnsSettingsFragment secureDnsSettingsFragment) {
        this.fragment = secureDnsSettingsFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        this.fragment.showCustomServerHint();
    }
}
