package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.opera.android.GlobalKeyHandler;
import com.opera.android.ui.UiDialogFragment;

/** Gives the app's global key shortcuts the first chance at keys pressed while a dialog shows. */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final UiDialogFragment fragment;

    public DialogKeyListener(UiDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return GlobalKeyHandler.get().dispatch(1, event);
    }
}
