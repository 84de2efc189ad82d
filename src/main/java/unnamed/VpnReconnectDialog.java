/*
 * Defines a dialog, titled with the failed-to-connect string, that offers to try the VPN
 * connection again or to turn the VPN off. getFailureReason sorts the controller state into 0 (no
 * failure), 1 or 2. isRequestValid lets the dialog show only for a nonzero reason, and
 * onCreateDialog uses the same reason to pick the message option.
 */
package unnamed;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.GeneralPrefs;
import com.opera.android.browser.Tab;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.DialogHelper;
import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.VpnProDisabledSnackbar;

import java.util.concurrent.TimeUnit;

public class VpnReconnectDialog extends DialogDefinition {
    public final VpnController vpn;
    public final UiRequestCoordinator dialogHost;

    public enum ReconnectOption {
        HELP_CENTER(R.string.help_center),
        CUSTOMER_SUPPORT(R.string.customer_support),
        FAILED_TO_CONNECT(R.string.vpn_pro_failed_to_connect_message);

        public final String url;
        public final int textRes;

        ReconnectOption(int textRes) {
            this.textRes = textRes;
            this.url = "https://vpn-support.example/";
        }
    }

    public VpnReconnectDialog(VpnController vpn, UiRequestCoordinator dialogHost) {
        super(true);
        this.vpn = vpn;
        this.dialogHost = dialogHost;
    }

    /**
     * Returns 0 unless the VPN is enabled and getVpnStatus returns 4. In that case the status
     * field decides: 0 gives 1, 6 gives 2, and any other value gives 0.
     */
    public static int getFailureReason(VpnController vpn) {
        if (!vpn.isEnabled()) {
            return 0;
        }
        if (vpn.getVpnStatus() != 4) {
            return 0;
        }
        int status = vpn.status;
        int one = 1;
        if ((status == 0 ? 1 : 0) != 0) {
            return 1;
        }
        if ((vpn.status != 6 ? 0 : one) != 0) {
            return 2;
        }
        return 0;
    }

    @Override
    public final String getNegativeButtonText(Context context) {
        return context.getString(R.string.cancel_button);
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.try_again_button);
    }

    @Override
    public final boolean isRequestValid(Tab tab) {
        return getFailureReason(this.vpn) != 0;
    }

    @Override
    public final void onCreateDialog(androidx.appcompat.app.AlertDialog.Builder builder) {
        builder.setTitle(R.string.vpn_pro_failed_to_connect_title);
        Context context = builder.getContext();
        VpnController vpn = this.vpn;
        int failure = getFailureReason(vpn);
        // Reason 2 uses FAILED_TO_CONNECT and reason 1 may switch to HELP_CENTER; any other reason
        // keeps CUSTOMER_SUPPORT.
        ReconnectOption option = ReconnectOption.CUSTOMER_SUPPORT;
        int one = 1;
        if (failure != 1) {
            if (failure == 2) {
                option = ReconnectOption.FAILED_TO_CONNECT;
            }
        } else {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // A stored timestamp of 0 counts as 0 days, so with no timestamp HELP_CENTER is
            // chosen. Enabling 20 days ago gives 20, which is not under 14, so CUSTOMER_SUPPORT
            // stays.
            long l = GeneralPrefs.getInstance(vpn.appContext).prefs.getLong("vpn.vpnpro_first_enable_timestamp", 0L);
            // Within the first two weeks after enabling, point to the help center instead
            if ((unit.toDays(l != 0 ? System.currentTimeMillis() - l : 0) >= 14 ? 0 : one) != 0) {
                option = ReconnectOption.HELP_CENTER;
            }
        }
        StylingTextView view = DialogHelper.createMessageView(context);
        // The option's message is shown as link text, and its click goes to CallbackDispatcher3
        // together with the option.
        TextLinkUtils.setLinkText(view, context.getString(option.textRes), new CallbackDispatcher3(this, 7, option));
        builder.setView(view);
    }

    @Override
    public final void onDialogCreated(androidx.appcompat.app.AlertDialog dialog) {
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public final void onNegativeButtonClicked(androidx.appcompat.app.AlertDialog dialog) {
        VpnController vpn = this.vpn;
        // Cancel turns the VPN off and queues a VpnProDisabledSnackbar on the coordinator.
        vpn.setVpnEnabled(false);
        this.dialogHost.snackbarQueue.enqueue(new VpnProDisabledSnackbar(vpn));
    }

    @Override
    public final void onPositiveButtonClicked(androidx.appcompat.app.AlertDialog dialog) {
        // Try again asks the controller to apply the connection again, and the VPN stays enabled.
        this.vpn.applyConnection();
    }
}
