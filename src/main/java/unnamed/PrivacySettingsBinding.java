package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.settings.StatusButton;

/** The views of the privacy settings screen: its illustration and message, then the settings. */
public final class PrivacySettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final StylingImageView illustration;
    public final TextView message;
    public final OperaSwitch settingsAdBlocking;
    public final OperaSwitch settingsBlockPopups;
    public final StatusButton settingsClearBrowsingData;
    public final StatusButton settingsClearDataOnExit;
    public final StatusButton settingsCookies;
    public final StatusButton settingsDataCollection;
    public final OperaSwitch settingsSafeBrowsing;
    public final StatusButton settingsSecureDns;
    public final StatusButton settingsSiteSettings;
    public final OperaSwitch settingsTrackerBlocking;
    public final OperaSwitch settingsVpn;

    public PrivacySettingsBinding(LinearLayout root, StylingImageView illustration, TextView message,
            OperaSwitch settingsAdBlocking, OperaSwitch settingsBlockPopups,
            StatusButton settingsClearBrowsingData, StatusButton settingsClearDataOnExit,
            StatusButton settingsCookies, StatusButton settingsDataCollection,
            OperaSwitch settingsSafeBrowsing, StatusButton settingsSecureDns,
            StatusButton settingsSiteSettings, OperaSwitch settingsTrackerBlocking, OperaSwitch settingsVpn) {
        this.root = root;
        this.illustration = illustration;
        this.message = message;
        this.settingsAdBlocking = settingsAdBlocking;
        this.settingsBlockPopups = settingsBlockPopups;
        this.settingsClearBrowsingData = settingsClearBrowsingData;
        this.settingsClearDataOnExit = settingsClearDataOnExit;
        this.settingsCookies = settingsCookies;
        this.settingsDataCollection = settingsDataCollection;
        this.settingsSafeBrowsing = settingsSafeBrowsing;
        this.settingsSecureDns = settingsSecureDns;
        this.settingsSiteSettings = settingsSiteSettings;
        this.settingsTrackerBlocking = settingsTrackerBlocking;
        this.settingsVpn = settingsVpn;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
