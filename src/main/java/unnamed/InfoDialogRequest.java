package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.ui.DialogDefinition;

/**
 * A dialog with a message (none when null) and an OK button that runs the action (the VPN
 * settings' "nothing to restore" answer).
 */
public final class InfoDialogRequest extends DialogDefinition {
    public final CharSequence message;
    public final Runnable action;

    public InfoDialogRequest(CharSequence message, Runnable action) {
        super(false);
        this.message = message;
        this.action = action;
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        if (this.message != null) {
            builder.setMessage(this.message);
        }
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
