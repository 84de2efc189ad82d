package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Shows a sheet in a dialog of its own: the dialog's dismissal, by the user or through
 * {@link #dismisser}, is reported to the sheet's listeners.
 */
public class DialogSheetHost extends SheetOwner {
    public final Dialog dialog;

    public DialogSheetHost(Context context) {
        this(0, context, true);
    }

    /** theme is a dialog style (0 for the context's default); dimBehind whether the page darkens. */
    public DialogSheetHost(int theme, Context context, boolean dimBehind) {
        this(context, new AppCompatDialog(context, theme));
        if (!dimBehind && dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    protected DialogSheetHost(Context context, Dialog dialog) {
        super(context);
        this.dialog = dialog;
        dialog.setOnDismissListener(d -> onDismissed());
        dismisser = dialog;
        if (dialog instanceof BottomSheetDialogBase) {
            ((BottomSheetDialogBase) dialog).listener = portrait -> {
                if (orientationListener != null) orientationListener.onOrientationChanged(portrait);
            };
        }
    }

    @Override
    public void attach(View view) {
        dialog.setContentView(view);
        dialog.show();
    }
}
