package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.text.TextUtils;

/**
 * The name a runtime permission is remembered under: its permission group when it has one, since
 * the system answers a group as one; otherwise the permission itself.
 */
public final class PermissionKeys {
    public static String keyFor(String permission) {
        try {
            PermissionInfo info = AppContextHolder.context.getPackageManager().getPermissionInfo(permission, 0);
            if (!TextUtils.isEmpty(info.group)) {
                return info.group;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A permission the system does not know is remembered by its own name.
        }
        return permission;
    }
}
