package unnamed;

import android.view.View;

import com.opera.android.FragmentRequest;

/**
 * The security settings' row clicks, by kind: 0 the VPN row opens the VPN settings, 1 the data
 * collection row opens its settings page.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final SecuritySettingsFragment fragment;
    public final int kind;

    public PrivacyClickListener(SecuritySettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            FragmentRequest.forClass(VpnSettingsFragment.class).showOn(view.getContext());
            return;
        }
        fragment.getViewModel().getHost().openDataCollection(new int[0]);
    }
}
