package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.ui.DialogDefinition;

/** Tells the user the VPN was switched on (VPN settings, after enabling it on start). */
public final class VpnEnabledDialogRequest extends DialogDefinition {

    public VpnEnabledDialogRequest() {
        super(false);
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        builder.setTitle(R.string.settings_vpn_enabled);
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.got_it_button);
    }
}
