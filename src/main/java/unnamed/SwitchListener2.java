package unnamed;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.LanguageSettingsFragment;

/**
 * A language settings switch; kind 1 is the backup translation method switch, which stores
 * whether a second translation method may be used.
 */
public final class SwitchListener2 implements OperaSwitch.OnCheckedChangeListener {
    public final int kind;
    public final LanguageSettingsFragment fragment;

    public SwitchListener2(int kind, LanguageSettingsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        fragment.settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0,
                "translate_web_pages_backup_translation_method_enabled");
    }
}
