package unnamed;

import android.view.View;

import com.opera.android.settings.SiteSettingsFragment;

/** A site settings row's click: 0 opens the wallet's (web3) sites, 1 tracker blocking. */
public final class SiteSettingsClickHandler implements View.OnClickListener {
    public final SiteSettingsFragment fragment;
    public final int kind;

    public SiteSettingsClickHandler(SiteSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.settingsStore.openWallet();
        } else {
            fragment.settingsStore.openTrackerBlocking();
        }
    }
}
