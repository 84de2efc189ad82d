/*
 * Snackbar request whose snackbar is built on the given view from the system-wide VPN notification
 * string resource, passing 5000 to the factory.
 */
package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.ui.SnackbarRequest;

public final class VpnNotificationSnackbar extends SnackbarRequest {
    @Override // com.opera.android.ui.SnackbarRequest
    public final SnackbarWrapper createSnackbar(View view) {
        return SnackbarWrapper.makeWithResource(view, R.string.system_wide_vpn_notification, 5000);
    }
}
