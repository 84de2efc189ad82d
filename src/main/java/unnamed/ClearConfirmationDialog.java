/*
 * Confirmation dialog that asks whether to clear data on all devices or only on this device, with
 * a skip option. The chosen button is written into the shared ClearItem's state, and dismissAction
 * runs on every dismissal. The caller therefore reads the outcome from that item once
 * dismissAction fires. The title comes from a custom layout that also shows counterText.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator;

public final class ClearConfirmationDialog extends DialogDefinition {
    public final Runnable dismissAction;
    public final ClearDataFragment.ClearItem resultHolder;
    public final String counterText;
    public final int titleRes;
    public final int messageRes;
    public interface Callback {
    }

    public ClearConfirmationDialog(int titleRes, int messageRes, String counterText, ClearDataFragment.ClearItem resultHolder, Runnable dismissAction) {
        super(false);
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.counterText = counterText;
        this.resultHolder = resultHolder;
        this.dismissAction = dismissAction;
    }

    @Override
    public final void onDialogCreated(AlertDialog dialog) {
        // Taps outside the dialog do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public final void onDismissDialog(AlertDialog dialog, UiRequestCoordinator.UiRequest.DismissReason reason) {
        // Runs whatever the dismiss reason, so it also runs after a cancel, when no button handler
        // has changed resultHolder.state.
        this.dismissAction.run();
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.settings_clear_confirmation_all_devices_button);
    }

    /** The item's state records the choice: 2 clears on all devices, 3 on this device only. */
    @Override
    public final void onPositiveButtonClicked(AlertDialog dialog) {
        this.resultHolder.state = 2;
    }

    @Override
    public final String getNegativeButtonText(Context context) {
        return context.getString(R.string.settings_clear_confirmation_this_device_button);
    }

    @Override
    public final void onNegativeButtonClicked(AlertDialog dialog) {
        this.resultHolder.state = 3;
    }

    @Override
    public final String getNeutralButtonText(Context context) {
        // No neutral click handler is overridden in this class, so skipping leaves
        // resultHolder.state as it was.
        return context.getString(R.string.settings_clear_skip_button);
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        // The inflated view replaces the standard title, and its title and counter TextViews are
        // filled below.
        View dialogView = LayoutInflater.from(builder.getContext()).inflate(R.layout.dialog_title_with_counter, null);
        builder.setCustomTitle(dialogView);
        builder.setMessage(this.titleRes);
        TextView text = (TextView)dialogView.findViewById(com.vellatec.R.id.title);
        TextView counter = (TextView)dialogView.findViewById(R.id.counter);
        text.setText(this.messageRes);
        counter.setText(this.counterText);
    }
    /** A second callback of the dialog; its users call nothing through this type (ChangeDispatcher is one). */
    public interface Callback2 {
    }
}
