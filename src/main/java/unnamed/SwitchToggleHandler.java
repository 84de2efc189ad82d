package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * Kind 2: the search suggestions' recommendations (news) switch in the search settings - the switch's state is written to
 * "enable_suggestion_provider_recommendations" (one of SuggestionSettingsViewModel's provider keys), as the autocomplete switch's
 * ChangeDispatcher writes "autocomplete_omnibar".
 */
public final class SwitchToggleHandler implements OperaSwitch.OnCheckedChangeListener {
    public final SearchSettingsFragment target;
    public final int kind;

    public SwitchToggleHandler(SearchSettingsFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        target.getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "enable_suggestion_provider_recommendations");
    }
}
