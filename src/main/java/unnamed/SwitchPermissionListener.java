/*
 * Turns a switch toggle into a default site permission for the fragment's permissionOrigin,
 * storing ASK when checked and DENIED when unchecked, then has the fragment rebind the switch.
 */
package unnamed;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.SitePermissionFragment;

public final class SwitchPermissionListener implements OperaSwitch.OnCheckedChangeListener {
    public final SitePermissionFragment settings;
    public final OperaSwitch switchView;

    public SwitchPermissionListener(final SitePermissionFragment settings, final OperaSwitch switchView) {
        this.settings = settings;
        this.switchView = switchView;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        SitePermissionFragment settings = this.settings;
        final OperaSwitch switchView = this.switchView;
        // The state is read from the switch given at construction; the switch passed to the
        // callback is not used.
        PermissionManager.instance.setDefaultPermission(settings.permissionOrigin,
                switchView.isChecked() ? Permission.ASK : Permission.DENIED);
        // Runs after setDefaultPermission, so the rebinding happens once the new default is
        // stored.
        settings.bindDefaultSwitch(switchView);
    }
}
