package unnamed;

import android.app.Dialog;

/** Closes the dialog it belongs to (this$0, its owner) when its view is clicked. */
public final class DialogCloser {
    public final Dialog this$0;

    public DialogCloser(Dialog owner) {
        this.this$0 = owner;
    }
}
