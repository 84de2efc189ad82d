package unnamed;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.privacy_monitor.PrivacyMonitorFragment;

/**
 * The privacy monitor's tracker blocking switch: turning it turns blocking of trackers (site flag
 * bit 2) on or off for the current site; the kind picks the screen.
 */
public final class TrackerSwitchCallback implements OperaSwitch.OnCheckedChangeListener {
    /** The tracker bit of the site flags. */
    private static final int TRACKERS = 2;

    public final int kind;
    public final Object target;

    public TrackerSwitchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        switch (kind) {
            case 0:
                ((PrivacyMonitorFragment) target).viewModel.toggleBlockingFlag(TRACKERS, operaSwitch.isChecked());
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
