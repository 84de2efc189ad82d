package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEventForwarder implements ViewSupport.UnhandledKeyListener {

    public final KeyHandlingPopup value;

    public KeyEventForwarder(KeyHandlingPopup value) {
        this.value = value;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        // The popup's return value decides whether the key event counts as handled.
        return value.onKey(view, event.getKeyCode(), event);
    }
}
