package unnamed;

import com.opera.android.nightmode.NightModeSettingsFragment;

/**
 * The location permission request made when night mode switches to the sunset-to-sunrise
 * schedule (state 4), which needs the location. Granted, the schedule stays; denied, the night
 * mode state chosen before the change is restored and the page shows it again.
 */
public final class PermissionResultCallback implements PermissionHelper.PermissionCallback {
    public final NightModeSettingsFragment fragment;
    public final int previousState;

    public PermissionResultCallback(NightModeSettingsFragment fragment, int previousState) {
        this.fragment = fragment;
        this.previousState = previousState;
    }

    @Override
    public final void onGranted() {
        // The schedule chosen is already stored; with the permission it can use the location.
    }

    @Override
    public final void onDenied() {
        fragment.settingsManager.setNightModeState(previousState);
        fragment.refreshState();
    }
}
