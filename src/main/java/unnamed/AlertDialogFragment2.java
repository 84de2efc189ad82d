/*
 * Dialog fragment that shows either a dialog assigned to it from outside or a lazily created empty
 * alert dialog, and passes cancellation on to an optional listener. Callers set the public fields
 * before the framework calls onCreateDialog, which is where the fields are read.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import com.google.android.gms.common.internal.Preconditions;

public final class AlertDialogFragment2 extends DialogFragment {
    public Dialog dialog;
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;

    public AlertDialogFragment2() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = cancelListener;
        // Without a listener set, cancellation is ignored here.
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // A dialog assigned beforehand takes priority and is returned as is, skipping the
        // showsDialog change below.
        Dialog existingDialog = dialog;
        if (existingDialog != null) {
            return existingDialog;
        }
        setShowsDialog(false);
        // The alert dialog is built at most once and reused on later calls; checkNotNull throws if
        // the fragment has no activity at that point.
        if (alertDialog == null) {
            Activity activity = getActivity();
            Preconditions.checkNotNull(activity);
            alertDialog = new AlertDialog.Builder(activity).create();
        }
        return alertDialog;
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }
}
