package unnamed;

import android.content.DialogInterface;

/**
 * Owner of a popup whose host shows it as a dialog (DispatchTask3 kind 13 dismisses the dialog
 * while the host is shown).
 */
public interface PopupController {
    Host getHost();

    interface Host {
        boolean isShown();

        DialogInterface getDialog();
    }
}
