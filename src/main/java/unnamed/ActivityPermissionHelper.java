/*
 * Answers permission questions and sends permission requests through an Activity held only weakly,
 * so the helper does not keep a finished Activity alive. Each of the three methods returns false
 * once the Activity has been collected.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityPermissionHelper extends PermissionDelegate {
    public final WeakReference<Activity> activityRef;

    public ActivityPermissionHelper(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final boolean shouldShowRationale(String permission) {
        Activity activity = activityRef.get();
        return activity != null && activity.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public final boolean requestPermissions(int id, String[] permissions) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return false;
        }
        // The id is passed as the request code, which the Activity gets back together with the
        // grant results.
        activity.requestPermissions(permissions, id);
        return true;
    }

    @Override
    public final boolean isPermissionRevoked(String permission) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return false;
        }
        // Asks whether device policy revoked the permission for this app's own package.
        return activity.getPackageManager().isPermissionRevokedByPolicy(permission,
                activity.getPackageName());
    }
}
