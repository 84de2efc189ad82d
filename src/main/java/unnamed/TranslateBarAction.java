package unnamed;

import com.opera.android.ui.AlertDialogRequest;

/** A button action of the translate bar (kind 1: the error sheet's button); handed to the bar's listener. */
public final class TranslateBarAction implements AlertDialogRequest.ButtonListener, Runnable {
    public final TranslateBar bar;
    public final int kind;

    public TranslateBarAction(TranslateBar bar, int kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public void onClicked() {
        run();
    }

    @Override
    public void run() {
        if (bar.listener != null) {
            bar.listener.onAction(kind);
        }
    }
}
