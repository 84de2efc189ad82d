package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.ui.DialogDefinition;

/**
 * Asks whether a site may use a permission it has no stored choice for (the privacy monitor's
 * permission list, ArgumentClickListener): Allow grants it, Deny denies it, for that site.
 */
public final class PermissionDialog2 extends DialogDefinition {
    public final String url;
    public final PermissionType permissionType;

    public PermissionDialog2(String url, PermissionType permissionType) {
        super(false);
        this.url = url;
        this.permissionType = permissionType;
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        builder.setTitle(url).setMessage(NotificationBuilder2.getPermissionName(builder.getContext(), permissionType));
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.allow_button);
    }

    @Override
    public final String getNegativeButtonText(Context context) {
        return context.getString(R.string.deny_button);
    }

    @Override
    public final void onPositiveButtonClicked(AlertDialog dialog) {
        PermissionManager.instance.setPermission(false, url, permissionType, Permission.GRANTED, true);
    }

    @Override
    public final void onNegativeButtonClicked(AlertDialog dialog) {
        PermissionManager.instance.setPermission(false, url, permissionType, Permission.DENIED, true);
    }
}
