/*
 * Process-wide holder, reached through the synchronized getInstance, that remembers the results of
 * two permission checks after their first call.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayDeque;

public final class PermissionCache
{
    public static PermissionCache instance;
    public String networkType;
    public Boolean wakeLockPermission;
    public Boolean networkStatePermission;
    public final ArrayDeque cachedPersistentNotifications;
    
    public PermissionCache() {
        this.networkType = null;
        this.wakeLockPermission = null;
        this.networkStatePermission = null;
        this.cachedPersistentNotifications = new ArrayDeque();
    }
    
    public static synchronized PermissionCache getInstance() {
        if (PermissionCache.instance == null) {
            PermissionCache.instance = new PermissionCache();
        }
        return PermissionCache.instance;
    }
    
    public final boolean hasWakeLockPermission(final Context context) {
        if (this.wakeLockPermission == null) {
            // Compares with 0, the value Android uses for PERMISSION_GRANTED. The result is kept,
            // so later calls ignore their context and never recheck, even if the grant changes.
            this.wakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        this.wakeLockPermission.booleanValue();
        return this.wakeLockPermission;
    }
    
    public final boolean hasNetworkStatePermission(final Context context) {
        if (this.networkStatePermission == null) {
            // Same caching as the wake lock check: the first answer is kept for the life of the
            // instance.
            this.networkStatePermission = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        this.networkStatePermission.booleanValue();
        return this.networkStatePermission;
    }
}
