/*
 * Gives its base adapter a title resource and the allow-button string, and supplies a fixed
 * message. The two-argument constructor uses the permission-needed title.
 */
package unnamed;

import android.app.Activity;

import com.browser.operb.R;

public final class PermissionDialog extends ActivityResourceAdapter {
    public final CharSequence message;

    public PermissionDialog(final int titler, final Activity context, final String msg) {
        super(context, titler, R.string.allow_button);
        message = msg;
    }

    public PermissionDialog(final Activity context, final String msg) {
        super(context, R.string.permission_needed_title, R.string.allow_button);
        message = msg;
    }

    @Override
    public final CharSequence getMessage() {
        return message;
    }
}
