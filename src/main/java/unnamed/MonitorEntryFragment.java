package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.privacy_monitor.PrivacyMonitor;

/** A privacy monitor entry shown as a page of its own (from a standalone privacy monitor). */
public final class MonitorEntryFragment extends Fragment {
    public final PrivacyMonitor.Item entry;

    public MonitorEntryFragment(PrivacyMonitor.Item entry) {
        this.entry = entry;
    }
}
