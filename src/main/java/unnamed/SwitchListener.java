package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.NewsSettingsFragment;
import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.settings.SettingsManager;

public final class SwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final int mode;
    public final BaseSettingsNewFragment fragment;

    public SwitchListener(BaseSettingsNewFragment baseSettingsNewFragment, int i) {
        mode = i;
        fragment = baseSettingsNewFragment;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        int mode = this.mode;
        BaseSettingsNewFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                NewsSettingsFragment newsSettingsFragment = (NewsSettingsFragment) fragment;
                newsSettingsFragment.getClass();
                if (!operaSwitch.isChecked()) {
                    newsSettingsFragment.newsRepository.setNewsfeedEnabled(false);
                }
                Context context = newsSettingsFragment.requireContext();
                int flagsNone = OperaApplication.FLAGS_NONE;
                ((OperaApplication) context.getApplicationContext()).getSettingsManager().setIntSetting(operaSwitch.isChecked() ? 1 : 0, "enable_newsfeed");
                return;
            }
            case 1: {
                AccessibilitySettingsFragment accessibilitySettingsFragment = (AccessibilitySettingsFragment) fragment;
                accessibilitySettingsFragment.getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "text_wrap");
                return;
            }
            case 2: {
                NightModeSettingsFragment nightModeSettingsFragment = (NightModeSettingsFragment) fragment;
                NightModeSettingsController viewModel = nightModeSettingsFragment.getViewModel();
                boolean z = operaSwitch.isChecked();
                viewModel.getClass();
                SettingsManager.AppLayout appLayout = z ? SettingsManager.AppLayout.TABLET : SettingsManager.AppLayout.CLASSIC;
                viewModel.appLayoutSetting.setValue(appLayout);
                return;
            }
            default: {
                NotificationsSettingsFragment notificationsSettingsFragment = (NotificationsSettingsFragment) fragment;
                ((SettingsFragmentBase) notificationsSettingsFragment.viewModelLazy.getValue()).settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "");
                return;
            }
        }
    }
}
