/*
 * Passes the custom DNS server text to the settings fragment when the keyboard's Done action
 * fires.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorDoneActionListener implements TextView.OnEditorActionListener {
    public final SecureDnsSettingsFragment searchHandler;

    public EditorDoneActionListener(SecureDnsSettingsFragment searchHandler) {
        this.searchHandler = searchHandler;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        final SecureDnsSettingsFragment fragment = searchHandler;
        // 6 is EditorInfo.IME_ACTION_DONE; any other action is ignored.
        if (actionId == 6) {
            fragment.onCustomServerTextChanged(fragment.viewBinding.dnsProviderCustomEditText.getText());
        }
        // Returning false leaves the action to default handling as well.
        return false;
    }
}
