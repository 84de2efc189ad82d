package unnamed;

import androidx.lifecycle.Observer;

import com.opera.android.privacy_monitor.PrivacyMonitorFragment;

/**
 * Watches the privacy monitor's page URL (kind 8: PrivacyMonitorFragment): a new URL re-tints the
 * connection security icon for the page now shown.
 */
public final class UrlChangeObserver implements Observer<String> {
    public final PrivacyMonitorFragment fragment;
    public final int kind;

    public UrlChangeObserver(PrivacyMonitorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(String url) {
        if (fragment.binding != null) {
            fragment.updateIcon();
        }
    }
}
