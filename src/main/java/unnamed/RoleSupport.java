package unnamed;

import android.app.role.RoleManager;

/** The system's browser role (API 29+). */
public final class RoleSupport {
    private RoleSupport() {
    }

    /** Whether the device offers the browser role at all. */
    public static boolean isBrowserRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable(RoleManager.ROLE_BROWSER);
    }
}
