package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequest;

/**
 * A leads ad's disclaimer as a dialog: its title and description, accepted with the ad's submit
 * text and refused with cancel. Closing it without an answer tells the callback it was dismissed.
 */
public final class LeadsDisclaimerDialog extends DialogDefinition {
    public final AdItem ad;
    public final LeadsDisclaimer.Callback callback;
    public boolean answered;

    public LeadsDisclaimerDialog(AdItem ad, LeadsDisclaimer.Callback callback) {
        super(true);
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onCreateDialog(AlertDialog.Builder builder) {
        builder.setTitle(ad.title);
        builder.setMessage(ad.description);
    }

    @Override
    public String getPositiveButtonText(android.content.Context context) {
        return ad.submitButtonText != null ? ad.submitButtonText : context.getString(android.R.string.ok);
    }

    @Override
    public String getNegativeButtonText(android.content.Context context) {
        return context.getString(android.R.string.cancel);
    }

    @Override
    public void onPositiveButtonClicked(AlertDialog dialog) {
        answered = true;
        callback.onDialogResult(true, false);
    }

    @Override
    public void onNegativeButtonClicked(AlertDialog dialog) {
        answered = true;
        callback.onDialogResult(false, false);
    }

    @Override
    public void onDismissDialog(AlertDialog dialog, UiRequest.Outcome.DismissReason dismissCause) {
        if (!answered) {
            answered = true;
            callback.onDialogResult(false, true);
        }
    }
}
