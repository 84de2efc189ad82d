package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * The search settings' clipboard suggestions switch (kind 3): writes "enable_suggestion_provider_clipboard".
 */
public final class CheckedChangeRelay implements OperaSwitch.OnCheckedChangeListener {
    public final SearchSettingsFragment target;
    public final int kind;

    public CheckedChangeRelay(SearchSettingsFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        target.getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "enable_suggestion_provider_clipboard");
    }
}
