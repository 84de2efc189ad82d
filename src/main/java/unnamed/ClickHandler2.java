/*
 * One dialog click listener that serves two actions, chosen by type. Type 0 forwards the click to
 * ConfirmMessage.b with an ActionContext target. Any other type treats the target as an
 * ExternalAppsSettingsFragment: it resets the external-apps permission for every site that has it,
 * then clears the fragment's adapter.
 */
package unnamed;

import android.content.DialogInterface;

import com.evlefen.ActionContext;
import com.evlefen.messagetemplates.actions.ConfirmMessage;
import com.opera.android.settings.ExternalAppsSettingsFragment;


public final class ClickHandler2 implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * target must fit type: an ActionContext for 0 and an ExternalAppsSettingsFragment for
     * anything else, or the cast in onClick throws ClassCastException.
     */
    public ClickHandler2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                ConfirmMessage.b((ActionContext) obj, dialogInterface, which);
                return;
            default: {
                ExternalAppsSettingsFragment externalAppsSettingsFragment = (ExternalAppsSettingsFragment) obj;
                int i3 = ExternalAppsSettingsFragment.DEFAULT_FLAG;
                PermissionManager permissionManager = PermissionManager.instance;
                PermissionType permissionType = PermissionType.EXTERNAL_APPS;
                for (String site : permissionManager.getSitesWithPermission(false, permissionType)) {
                    PermissionManager.instance.resetPermission(permissionType, site, false);
                }
                // Empties the fragment's list once the permissions are reset, so the screen no
                // longer shows those sites.
                externalAppsSettingsFragment.adapter.clearAll();
                return;
            }
        }
    }
}
