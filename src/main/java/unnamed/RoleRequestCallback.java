package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.opera.android.defaultbrowser.DefaultBrowserHelper;

/**
 * The result of the browser role request. A refusal that comes back sooner than a person could
 * answer means the system refused without asking (the user chose not to be asked again): that is
 * stored as "role_auto_denied", and the request is made again, which then opens the default apps
 * settings instead.
 */
public final class RoleRequestCallback implements ActivityStarter.ResultCallback {
    /** A refusal within this time (uptime ms) of the request came without the role dialog. */
    public static final long AUTO_DENIED_MS = 500L;

    public final DefaultBrowserHelper helper;
    public final long requestTime;
    public final ActivityStarter starter;

    public RoleRequestCallback(DefaultBrowserHelper helper, long requestTime, ActivityStarter starter) {
        this.helper = helper;
        this.requestTime = requestTime;
        this.starter = starter;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK || SystemClock.uptimeMillis() - requestTime >= AUTO_DENIED_MS) {
            return;
        }
        helper.prefsProvider.get().edit().putBoolean("role_auto_denied", true).apply();
        helper.requestDefaultBrowser(starter);
    }
}
