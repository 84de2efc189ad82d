package unnamed;

import android.view.View;

import com.opera.android.settings.SiteSettingsFragment;

/** A site settings row's click: 0 opens all sites, 1 ad blocking. */
public final class SiteSettingsClickAction implements View.OnClickListener {
    public final SiteSettingsFragment fragment;
    public final int kind;

    public SiteSettingsClickAction(SiteSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.settingsStore.openAllSites();
        } else {
            fragment.settingsStore.openAdBlocking();
        }
    }
}
