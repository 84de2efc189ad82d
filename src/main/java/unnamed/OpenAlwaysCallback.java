package unnamed;

import android.content.Context;
import android.content.Intent;

import com.opera.android.ui.AlertDialogRequest;

/**
 * The "Always" button of the open-in-app dialog: the site is granted the external apps permission
 * (so later links open in the app without asking) and this link is launched.
 */
public final class OpenAlwaysCallback implements AlertDialogRequest.ButtonListener {
    public final String siteKey;
    public final Context context;
    public final Intent intent;

    public OpenAlwaysCallback(String siteKey, Context context, Intent intent) {
        this.siteKey = siteKey;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClicked() {
        PermissionManager.instance.setPermission(false, siteKey, PermissionType.EXTERNAL_APPS, Permission.GRANTED, true);
        context.startActivity(intent);
    }
}
