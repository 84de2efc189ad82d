package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/** The start page settings' sponsored sites switch: stores its state ("start_page.sponsored_sites", 1 on, 0 off). */
public final class SponsoredSitesSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final StartPageSettingsFragment fragment;

    public SponsoredSitesSwitchListener(StartPageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        fragment.getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "start_page.sponsored_sites");
    }
}
