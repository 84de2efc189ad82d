/*
 * Dialog asking to draw over other apps, whose outcome goes to the night mode settings fragment.
 * Cancelling or the negative button clears the fragment's pendingOverlayCheck flag. The positive
 * button reports TRUE at once when the permission is already held. Otherwise it opens the system
 * overlay-permission screen through startActivityWithCallback, and reports FALSE if no activity
 * handles that request.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * Requests overlay permission for night mode.
 */
public final class OverlayPermissionDialog extends DialogDefinition {

    public final NightModeSettingsFragment nightModeManager;
    public final BrowserActivity activity;

    public OverlayPermissionDialog(NightModeSettingsFragment nightModeManager, BrowserActivity activity) {
        super(false);
        this.nightModeManager = nightModeManager;
        this.activity = activity;
    }

    @Override
    public final String getNegativeButtonText(Context context) {
        return context.getString(R.string.cancel_button);
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(
                R.string.night_mode_overlay_permission_positive_button);
    }

    @Override
    public final void onCreateDialog(androidx.appcompat.app.AlertDialog.Builder builder) {
        builder.setTitle(R.string.permission_needed_title);
        // The app name is passed as a format argument and inserted into the message.
        builder.setMessage(nightModeManager.getString(R.string.settings_night_mode_keyboard_dimming_permission_message,
                nightModeManager.getString(R.string.app_name_title)));
    }

    @Override
    public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
        // Only a cancelled dismissal clears the flag; other dismiss reasons leave it unchanged.
        if (reason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED)
            nightModeManager.pendingOverlayCheck = false;
    }

    @Override
    public final void onNegativeButtonClicked(androidx.appcompat.app.AlertDialog dialog) {
        nightModeManager.pendingOverlayCheck = false;
    }

    @Override
    public final void onPositiveButtonClicked(androidx.appcompat.app.AlertDialog dialog) {
        // The same callback gets the immediate result, is handed to OverlayPermissionCallback for
        // the settings path, and gets the failure below.
        DispatchCallback8 check = new DispatchCallback8(this, 11);
        if (Settings.canDrawOverlays(activity)) {
            check.onResult(Boolean.TRUE);
            return;
        }
        // The package URI opens the settings entry for this app rather than the full list.
        Intent manageOverlay = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivityWithCallback(manageOverlay, new OverlayPermissionCallback(activity, check));
        } catch (ActivityNotFoundException e) {
            // No settings screen handles the request, so report it as a failure
            check.onResult(Boolean.FALSE);
        }
    }
}
