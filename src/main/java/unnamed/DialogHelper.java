package unnamed;

import android.app.Dialog;
import android.view.Window;

/** Setup shared by the app's dialog fragments once their dialog is made. */
public final class DialogHelper {
    private DialogHelper() {}

    /** Makes the dialog's window drop touches that arrive while another window covers it. */
    public static void apply(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setFilterTouchesWhenObscured(true);
        }
    }
}
