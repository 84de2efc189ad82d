package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * The search settings' recent searches switch (kind 1). Its setting key is hidden in the code
 * (SettingsManager's defaults list it as ""), so nothing is written.
 */
public final class SwitchChangeCallback implements OperaSwitch.OnCheckedChangeListener {
    public final SearchSettingsFragment target;
    public final int kind;

    public SwitchChangeCallback(SearchSettingsFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
    }
}
