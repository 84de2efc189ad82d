package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.settings.SettingsStatisticView;

/** The views of privacy_monitor_main_content, as PrivacyMonitorFragment looks them up. */
public final class PrivacyMonitorMainContentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SettingsStatisticView adBlockTile;
    public final OperaSwitch blockAds;
    public final OperaSwitch blockTrackers;
    public final TextView connectionSecurity;
    public final TextView connectionSecurityHeader;
    public final StylingImageView connectionSecurityIcon;
    public final View divider;
    public final LinearLayout permissionsButton;
    public final SettingsStatisticView trackerBlockTile;

    public PrivacyMonitorMainContentBinding(ConstraintLayout root, SettingsStatisticView adBlockTile,
            OperaSwitch blockAds, OperaSwitch blockTrackers, TextView connectionSecurity,
            TextView connectionSecurityHeader, StylingImageView connectionSecurityIcon, View divider,
            LinearLayout permissionsButton, SettingsStatisticView trackerBlockTile) {
        this.root = root;
        this.adBlockTile = adBlockTile;
        this.blockAds = blockAds;
        this.blockTrackers = blockTrackers;
        this.connectionSecurity = connectionSecurity;
        this.connectionSecurityHeader = connectionSecurityHeader;
        this.connectionSecurityIcon = connectionSecurityIcon;
        this.divider = divider;
        this.permissionsButton = permissionsButton;
        this.trackerBlockTile = trackerBlockTile;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The search box, where the layout has one (null otherwise). */
    public android.widget.EditText searchField;
}
