package unnamed;
import unnamed.PermissionHelper.PermissionCallback;

/** Asks for and answers the notification permission on behalf of an activity. */
public interface BrowserContext {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    boolean shouldRequestNotificationPermission();

    void requestPermissions(String[] permissions, PermissionCallback callback);

    boolean hasPermission();
}
