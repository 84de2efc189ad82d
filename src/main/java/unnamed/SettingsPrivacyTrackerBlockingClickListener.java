package unnamed;

import android.view.View;

import com.opera.android.FragmentRequest;

/**
 * The settings home's row clicks, by kind: 0 the privacy and security row opens its settings, 1
 * the tracker blocking row opens the tracker blocking page.
 */
public final class SettingsPrivacyTrackerBlockingClickListener implements View.OnClickListener {
    public final SettingsNewFragment fragment;
    public final int kind;

    public SettingsPrivacyTrackerBlockingClickListener(SettingsNewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.getSettingsNewViewModel().getHost().openSecurity(new int[0]);
            return;
        }
        FragmentRequest.forClass(TrackerBlockingFragment.class).showOn(view.getContext());
    }
}
