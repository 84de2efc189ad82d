/*
 * When the custom DNS text field loses focus, passes its text to the owning fragment and hides the
 * keyboard. Gaining focus does nothing.
 */
package unnamed;

import android.view.View;

public final class SearchFocusChangeListener
    implements View.OnFocusChangeListener
{

    public final SecureDnsSettingsFragment owner;

    public SearchFocusChangeListener(SecureDnsSettingsFragment fragment)
    {
        owner = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if (!hasFocus)
        {
            owner.onCustomServerTextChanged(owner.viewBinding.dnsProviderCustomEditText.getText());
            ViewUtils.hideKeyboard(owner.viewBinding.dnsProviderCustomEditText);
        }
    }
}
