package unnamed;

import android.view.View;

import com.opera.android.mainmenu.ToggleDataHandler;
import com.opera.android.nightmode.NightModeSettingsFragment;

/**
 * The action of the main menu's "feature enabled" snackbar: opens the settings of the feature
 * that was turned on (0 VPN, 1 data savings, 3 night mode) through the menu's navigator. Ad
 * blocking (2) has no settings page of its own here, so its action opens nothing.
 */
public final class FeatureSettingsClickListener implements View.OnClickListener {
    public final ToggleDataHandler handler;
    public final int feature;

    public FeatureSettingsClickListener(ToggleDataHandler handler, int feature) {
        this.handler = handler;
        this.feature = feature;
    }

    @Override
    public void onClick(View view) {
        BrowserNavigator navigator = (BrowserNavigator) handler.host.navigator;
        switch (feature) {
            case 0:
                navigator.openFragment(null, VpnSettingsFragment.class);
                return;
            case 1:
                navigator.openFragment(null, DataSavingsFragment.class);
                return;
            case 3:
                navigator.openFragment(null, NightModeSettingsFragment.class);
                return;
            default:
                return;
        }
    }
}
