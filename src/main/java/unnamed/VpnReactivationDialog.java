/*
 * Asks whether to turn the VPN off. Building the dialog stores the current time under
 * "vpn.enabled.timestamp.normal", before the user answers. The positive button turns the VPN off
 * through the app's VPN manager, and the negative button is labelled cancel.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.GeneralPrefs;
import com.opera.android.OperaApplication;
import com.opera.android.ui.DialogDefinition;

public final class VpnReactivationDialog extends DialogDefinition {

    public VpnReactivationDialog() {
        super(false);
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        // The preferences are opened on the VPN manager's application context.
        GeneralPrefs.Editor prefs = GeneralPrefs.getInstance(OperaApplication.fromContext(builder.getContext()).getVpnManager().appContext).edit();
        prefs.editor.putLong("vpn.enabled.timestamp.normal", System.currentTimeMillis());
        prefs.apply();

        builder.setTitle(R.string.vpn_reactivation_dialog_title);
        builder.setMessage(R.string.vpn_reactivation_dialog_message);
    }

    @Override
    public final String getNegativeButtonText(Context context) {
        return context.getString(R.string.cancel_button);
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.vpn_disable_button);
    }

    @Override
    public final void onPositiveButtonClicked(AlertDialog dialog) {
        com.opera.android.vpn.VpnController client = OperaApplication.fromContext(dialog.getContext()).getVpnManager();
        client.setVpnEnabled(false);
    }

    @Override
    public final void onDialogCreated(AlertDialog dialog) {
        // A touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
    }
}
