/*
 * Routes an OperaSwitch toggle to one of four settings fragments, chosen by the mode given at
 * construction, and stores the new state as an integer setting. Every switch except the layout one
 * stores 1 for checked and 0 for unchecked. The fragment passed in must be the subclass the mode
 * expects, or the cast in onCheckedChanged throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.NewsSettingsFragment;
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
                // Turning the news switch off also disables the newsfeed in the repository before
                // the setting is written; turning it on only writes the setting.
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
                // The tablet layout switch: the layout setting is kept by its ordinal.
                boolean z = operaSwitch.isChecked();
                SettingsManager.AppLayout appLayout = z ? SettingsManager.AppLayout.TABLET : SettingsManager.AppLayout.CLASSIC;
                // Checked stores AppLayout.TABLET.ordinal(), so reordering the AppLayout constants
                // would change what stored values mean.
                OperaApplication.fromContext(fragment.requireContext()).getSettingsManager().setIntSetting(appLayout.ordinal(), "app_layout");
                return;
            }
            default: {
                // Any mode other than 0, 1 or 2 takes this branch, reaching the settings manager
                // through the fragment's lazily created view model.
                NotificationsSettingsFragment notificationsSettingsFragment = (NotificationsSettingsFragment) fragment;
                ((SettingsFragmentBase) notificationsSettingsFragment.viewModelLazy.getValue()).settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "");
                return;
            }
        }
    }
}
