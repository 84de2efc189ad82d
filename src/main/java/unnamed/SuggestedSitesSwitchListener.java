package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/** The start page settings' suggested sites switch: stores its state ("start_page.suggested_sites", 1 on, 0 off). */
public final class SuggestedSitesSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final StartPageSettingsFragment fragment;

    public SuggestedSitesSwitchListener(StartPageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        fragment.getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "start_page.suggested_sites");
    }
}
