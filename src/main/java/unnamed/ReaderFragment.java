package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog that sends a request for the user and waits for its answer (RestoreSyncDialogFragment:
 * the sync reset/sign-in request): a progress dialog shows while it waits (unless suppressed), and
 * the answer hides it again - onConfirmed when granted, onDeclined when refused. An answer that
 * comes after the dialog closed is not confirmed.
 */
public abstract class ReaderFragment extends DialogFragment {
    public static final int CLASS_MARKER = 0;
    public ProgressDialog progressDialog;
    public boolean progressSuppressed;
    /** Set once the dialog is dismissed. */
    public boolean closed;

    /** Shows why the input was refused (under the input field). */
    public abstract void showPasswordError(CharSequence error);

    public void onConfirmed() {
        hideProgress();
    }

    public void onDeclined() {
        hideProgress();
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        closed = true;
        hideProgress();
        super.onDismiss(dialog);
    }
}
