package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.opera.android.ui.DialogUiRequest;

/** Shows a built alert dialog as it is, over the activity that presents it. */
public final class DefaultAlertDialogAdapter implements DialogUiRequest {
    public final AlertDialog dialog;

    public DefaultAlertDialogAdapter(AlertDialog dialog) {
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
