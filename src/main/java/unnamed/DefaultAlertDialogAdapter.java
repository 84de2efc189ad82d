package unnamed;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.opera.android.ui.DialogUiRequest;

/**
 * Shows a built dialog as it is, over the activity that presents it (an alert dialog of
 * DialogDefinition, the omnibar's top sheet of TopSheetDialogRequest).
 */
public final class DefaultAlertDialogAdapter implements DialogUiRequest {
    public final Dialog dialog;

    public DefaultAlertDialogAdapter(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void show(FragmentActivity activity) {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
