/*
 * Hands any key event that no view handled to the global key handler with first argument 1, and
 * returns its answer as whether the event was consumed; the view is not used.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.opera.android.GlobalKeyHandler;

public final class UnhandledKeyListener implements ViewCompat.OnUnhandledKeyEventListenerCompat {
    public final BottomSheetDialogBase dialog;

    public UnhandledKeyListener(BottomSheetDialogBase bottomSheetDialogBase) {
        this.dialog = bottomSheetDialogBase;
    }

    @Override // unnamed.ViewCompat.OnUnhandledKeyEventListenerCompat
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        this.dialog.getClass();
        return GlobalKeyHandler.get().dispatch(1, keyEvent);
    }
}
