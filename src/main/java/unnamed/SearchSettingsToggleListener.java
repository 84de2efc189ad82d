package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * The search settings' suggested speed dials switch: writes "enable_suggestion_provider_speeddials".
 */
public final class SearchSettingsToggleListener implements OperaSwitch.OnCheckedChangeListener {
    public final SearchSettingsFragment target;

    public SearchSettingsToggleListener(SearchSettingsFragment target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        target.getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "enable_suggestion_provider_speeddials");
    }
}
