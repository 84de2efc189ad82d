package unnamed;

import android.app.Activity;

import com.browser.operb.R;

/**
 * Rationale shown when a permission was denied for good: the system will not ask again, so its
 * button leads to the app's settings.
 */
public final class PermissionDeniedDialog extends ActivityResourceAdapter {
    public final CharSequence message;

    public PermissionDeniedDialog(final Activity context, final String msg) {
        super(context, R.string.permission_needed_title, R.string.open_settings_button);
        message = msg;
    }

    @Override
    public final CharSequence getMessage() {
        return message;
    }
}
