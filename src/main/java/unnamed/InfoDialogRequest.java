package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.ui.DialogDefinition;

/**
 * The VPN settings' "nothing to restore" answer: a dialog with a title (none when null), the
 * message that no purchase was found, and an OK button that runs the action.
 */
public final class InfoDialogRequest extends DialogDefinition {
    public final CharSequence title;
    public final Runnable action;

    public InfoDialogRequest(CharSequence title, Runnable action) {
        super(false);
        this.title = title;
        this.action = action;
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        if (this.title != null) {
            builder.setTitle(this.title);
        }
        builder.setMessage(R.string.subscription_vpn_restore_purchase_empty_dialog_message);
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.ok_button);
    }

    @Override
    public final void onPositiveButtonClicked(AlertDialog dialog) {
        this.action.run();
    }
}
