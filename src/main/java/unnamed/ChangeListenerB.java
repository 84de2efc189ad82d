package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * A settings switch, picked by kind. Kind 4 (NotificationsSettingsFragment): the news
 * notifications switch; its state is stored as the setting the fragment's state reads it from.
 */
public final class ChangeListenerB implements OperaSwitch.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public ChangeListenerB(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(OperaSwitch operaSwitch) {
        switch (kind) {
            case 4: {
                NotificationsSettingsFragment fragment = (NotificationsSettingsFragment) target;
                ((SettingsFragmentBase) fragment.viewModelLazy.getValue()).settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "");
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
