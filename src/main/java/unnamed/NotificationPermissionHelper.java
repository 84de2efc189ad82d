/*
 * Adapts a PermissionDelegate to the BrowserContext interface for the POST_NOTIFICATIONS
 * permission. Result handling, permission checks and requests go to the delegate.
 * shouldRequestNotificationPermission decides whether to ask again, using a saved request
 * timestamp and the rationale flag.
 */
package unnamed;
import unnamed.PermissionHelper.PermissionCallback;

public final class NotificationPermissionHelper implements BrowserContext {
    public final PermissionDelegate activity;

    public NotificationPermissionHelper(PermissionDelegate activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return this.activity.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public final boolean shouldRequestNotificationPermission() {
        PermissionDelegate delegate = this.activity;
        // If the delegate cannot request the permission at all, the answer is false with no
        // preference lookup.
        if (delegate.canRequestPermission("android.permission.POST_NOTIFICATIONS")) {
            String permission = "android.permission.POST_NOTIFICATIONS";
            // The timestamp key is the fixed prefix plus the permission's key; a missing
            // preference reads as 0, so on a first request the check below passes and the method
            // returns true.
            String key = "AndroidPermissionRequestTimestamp::" + PermissionKeys.keyFor(permission);
            // Asked before and no rationale to show: do not ask again.
            if ((AppContextHolder.Prefs.shared.getLong(key, 0L) != 0) && !delegate.shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void requestPermissions(String[] permissions, PermissionCallback callback) {
        // The caller's callback is wrapped before being handed to the delegate, so the delegate
        // never receives it directly.
        RouteHandler handler = new RouteHandler(callback, 21);
        this.activity.requestPermissions(permissions, handler);
    }

    @Override
    public final boolean hasPermission() {
        return this.activity.hasPermission("android.permission.POST_NOTIFICATIONS");
    }
}
