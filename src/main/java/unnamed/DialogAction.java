package unnamed;

import android.view.View;

/** A dialog button: its label, and what a click does beyond closing the dialog (null for nothing). */
public final class DialogAction {
    public final String label;
    public final View.OnClickListener listener;

    public DialogAction(String label, View.OnClickListener listener) {
        this.label = label;
        this.listener = listener;
    }
}
