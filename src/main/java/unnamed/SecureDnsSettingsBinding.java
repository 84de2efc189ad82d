package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.OperaRadioButton;
import com.opera.android.custom_views.OperaRadioGroup;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.settings.StatusButton;

/**
 * The views of the secure DNS settings layout that the fragment keeps, named after their ids.
 */
public final class SecureDnsSettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final OperaRadioButton dnsProviderCustom;
    public final OperaTextInputEditText dnsProviderCustomEditText;
    public final TextInputLayout dnsProviderCustomInputLayout;
    public final OperaRadioGroup dnsProviderGroup;
    public final StylingTextView infoThirdParty;
    public final StatusButton infoVpn;
    public final OperaSwitch useSecureDns;

    public SecureDnsSettingsBinding(LinearLayout root, OperaRadioButton dnsProviderCustom,
            OperaTextInputEditText dnsProviderCustomEditText, TextInputLayout dnsProviderCustomInputLayout,
            OperaRadioGroup dnsProviderGroup, StylingTextView infoThirdParty, StatusButton infoVpn,
            OperaSwitch useSecureDns) {
        this.root = root;
        this.dnsProviderCustom = dnsProviderCustom;
        this.dnsProviderCustomEditText = dnsProviderCustomEditText;
        this.dnsProviderCustomInputLayout = dnsProviderCustomInputLayout;
        this.dnsProviderGroup = dnsProviderGroup;
        this.infoThirdParty = infoThirdParty;
        this.infoVpn = infoVpn;
        this.useSecureDns = useSecureDns;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
