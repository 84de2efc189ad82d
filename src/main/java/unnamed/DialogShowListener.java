package unnamed;

import android.content.DialogInterface;

/**
 * Forwards the show event to the callback without the dialog.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetShapeCallback callback;

    public DialogShowListener(BottomSheetShapeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The sheet takes its shape once the dialog is shown.
        this.callback.updateShape();
    }
}
