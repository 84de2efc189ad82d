package unnamed;

import android.view.View;

import com.opera.android.FragmentRequest;
import com.opera.android.nightmode.NightModeSettingsFragment;

/**
 * The settings home's row clicks, by kind: 0 the notifications row opens the notification
 * settings, 1 the night mode row opens the night mode settings.
 */
public final class SettingsNotificationsNightModeClickListener implements View.OnClickListener {
    public final SettingsNewFragment fragment;
    public final int kind;

    public SettingsNotificationsNightModeClickListener(SettingsNewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.getSettingsNewViewModel().getHost().openNotifications(new int[0]);
            return;
        }
        FragmentRequest.forClass(NightModeSettingsFragment.class).showOn(view.getContext());
    }
}
