package unnamed;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.LanguageSettingsFragment;

/** The language settings' "translate web pages" switch: stores whether page translation is on. */
public final class SwitchChangeListener2 implements OperaSwitch.OnCheckedChangeListener {
    public final LanguageSettingsFragment fragment;

    public SwitchChangeListener2(LanguageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        fragment.settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "translate_web_pages_enabled");
    }
}
