package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * The site page's "open in app" switch: on, the site's links always open in their app (the
 * EXTERNAL_APPS permission granted, as the open-always prompt stores it); off, the stored choice
 * is reset so the browser asks again.
 */
public final class ExternalAppSwitchListener implements OperaSwitch.OnCheckedChangeListener {
    public final SitePermissionsFragment fragment;

    public ExternalAppSwitchListener(SitePermissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(OperaSwitch operaSwitch) {
        String site = fragment.siteUrl;
        if (operaSwitch.isChecked()) {
            PermissionManager.instance.setPermission(false, site, PermissionType.EXTERNAL_APPS, Permission.GRANTED, true);
        } else {
            PermissionManager.instance.resetPermission(PermissionType.EXTERNAL_APPS, site, false);
        }
        fragment.updateOpenInAppIcon(operaSwitch.isChecked());
    }
}
