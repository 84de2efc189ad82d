package unnamed;

import android.view.View;

import com.browser.operb.R;

/** The main menu's row of four toggles (main_menu_toggles): VPN, data savings, ad blocking, night mode. */
public final class ToggleBinding {
    public final View root;
    public final View vpnToggle;
    public final View dataSavingsToggle;
    public final View adBlockToggle;
    public final View nightModeToggle;

    public ToggleBinding(View root, View vpnToggle, View dataSavingsToggle, View adBlockToggle, View nightModeToggle) {
        this.root = root;
        this.vpnToggle = vpnToggle;
        this.dataSavingsToggle = dataSavingsToggle;
        this.adBlockToggle = adBlockToggle;
        this.nightModeToggle = nightModeToggle;
    }

    public static ToggleBinding bind(View view) {
        return new ToggleBinding(view,
                MainMenuContentBinding.find(view, R.id.vpn_toggle),
                MainMenuContentBinding.find(view, R.id.data_savings_toggle),
                MainMenuContentBinding.find(view, R.id.ad_block_toggle),
                MainMenuContentBinding.find(view, R.id.night_mode_toggle));
    }
}
