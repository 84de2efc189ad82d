package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A click on a dialog's button put on the button itself (so the dialog is not dismissed on tap),
 * picked by kind. Kind 1: Apply of the config bundle confirmation, which then locks the dialog
 * while the bundle is applied (ConfigBundleConfirmationDialog.onPositiveButtonClicked).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final AlertDialog dialog;

    public DialogClickListener(Object target, int kind, AlertDialog dialog) {
        this.target = target;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((ConfigBundleConfirmationDialog) target).onPositiveButtonClicked(dialog);
                break;
            default:
                break;
        }
    }
}
