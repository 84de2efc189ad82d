package unnamed;

import com.opera.api.Callback;

/**
 * Receives the answer of DefaultBrowserChecker.request for a permission choice made in the
 * privacy monitor's permission popup (kind 0): once the system grants notifications (TRUE), the
 * chosen state is stored for the site as a direct choice would be; otherwise nothing is stored.
 */
public final class PermissionChangeCallback implements Callback<Boolean> {
    public final PrivacyPermissionsFragment.PermissionAdapter.PermissionViewHolder holder;
    public final String title;
    public final PermissionType permission;
    public final Permission selected;
    public final int kind;

    public PermissionChangeCallback(PrivacyPermissionsFragment.PermissionAdapter.PermissionViewHolder holder,
            String title, PermissionType permission, Permission selected, int kind) {
        this.holder = holder;
        this.title = title;
        this.permission = permission;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public void onResult2(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            PermissionManager.instance.setPermission(false, title, permission, selected, true);
        }
    }
}
