package unnamed;

import android.view.View;

/** Kind 23: the security settings' ad blocking row opens the ad blocking settings. */
public final class SettingClickListener implements View.OnClickListener {
    public final SecuritySettingsFragment fragment;
    public final int kind;

    public SettingClickListener(SecuritySettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().getHost().openAdSettings();
    }
}
