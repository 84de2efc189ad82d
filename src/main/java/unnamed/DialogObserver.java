package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.opera.android.ui.UiDialogFragment;

/**
 * Watches a UiDialogFragment's dialog window for key events that no view in it handled and hands
 * them to the app's key handler; the result tells whether the event was handled.
 */
public final class DialogObserver implements ViewCompat.OnUnhandledKeyEventListenerCompat {
    public final UiDialogFragment fragment;

    public DialogObserver(UiDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        return UiDialogFragment.dispatchKeyEvent(fragment, event);
    }
}
