/*
 * Hands key events that no view consumed to a View.OnKeyListener, passing the view, the key code
 * and the event; the listener's result reports whether the event was handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class KeyEventForwarder implements ViewCompat.OnUnhandledKeyEventListenerCompat {

    public final View.OnKeyListener value;

    public KeyEventForwarder(View.OnKeyListener value) {
        this.value = value;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        return value.onKey(view, event.getKeyCode(), event);
    }
}
