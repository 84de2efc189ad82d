package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.FullscreenWebActivity;
import com.opera.android.favorites.FavoriteSuggestionContextMenu;
import com.opera.android.privacy_monitor.PrivacyMonitorFragment;
import com.opera.android.settings.AboutOperaFragment;
import com.opera.android.settings.SiteSettingsFragment;
import com.opera.android.vpn.VpnInformationDialog;

/**
 * One click listener for several screens: the kind picks what a click does, and the target must
 * have the type that kind casts it to.
 */
public final class ChangeListenerC implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ChangeListenerC(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 3: {
                // The suggestion menu's pin button, as its remove button (ActionClickListener2 kind 2): the menu
                // closes, then the pin action runs.
                FavoriteSuggestionContextMenu menu = (FavoriteSuggestionContextMenu) target;
                menu.dismissSelf();
                menu.pinCallback.execute(view.getContext(), menu.favorite);
                return;
            }
            case 11: {
                // The privacy monitor's ad block tile, as its tracker tile (ActionClickListener2 kind 10): the
                // panel closes and the ad blocking page opens.
                PrivacyMonitorFragment fragment = (PrivacyMonitorFragment) target;
                if (fragment.getParentFragment() instanceof PageHost) {
                    ((PageHost) fragment.getParentFragment()).dismiss(fragment.getParentFragmentManager());
                }
                FragmentRequest.forClass(AdSettingsFragment.class).showOn(view.getContext());
                return;
            }
            case 12:
                // The privacy statement opens like the terms beside it.
                FullscreenWebActivity.startWithTitleId(((AboutOperaFragment) target).getContext(),
                        "https://www.browser.example/privacy", R.string.settings_privacy_statement_button, true);
                return;
            case 13:
                ((SiteSettingsFragment) target).settingsStore.openLocation();
                return;
            case 22:
                // The VPN dialog's settings button opens the VPN settings screen.
                FragmentRequest.forClass(VpnSettingsFragment.class).showOn(((VpnInformationDialog) target).context);
                ((VpnInformationDialog) target).callback.dismiss();
                return;
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
