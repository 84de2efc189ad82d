package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * Forwards every KeyListener call to delegate, except that the two delete keys go through kw2.a
 * first.
 */
public final class ForwardingKeyListener implements KeyListener {
    public final KeyListener delegate;

    public ForwardingKeyListener(KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        Object lock = uv2.h;
        boolean handled = false;
        boolean meta = false;
        // 67 and 112 are KeyEvent.KEYCODE_DEL and KEYCODE_FORWARD_DEL. kw2.a gets false for the
        // first and true for the second.
        switch (keyCode) {
            case 67:
                // When kw2.a reports the key as handled, the meta state is reset and the delegate
                // never sees the press.
                if (kw2.a(text, event, false)) {
                    meta = true;
                    MetaKeyKeyListener.adjustMetaAfterKeypress(text);
                }
                if (meta || delegate.onKeyDown(view, text, keyCode, event)) {
                    handled = true;
                }
                return handled;
            case 112:
                if (kw2.a(text, event, true)) {
                    handled = true;
                    MetaKeyKeyListener.adjustMetaAfterKeypress(text);
                }
                if (handled || delegate.onKeyDown(view, text, keyCode, event)) {
                    handled = true;
                }
                return handled;
            default:
                // All other keys go straight to the delegate.
                handled = this.delegate.onKeyDown(view, text, keyCode, event);
                return handled;
        }
    }

    @Override
    public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return delegate.onKeyOther(view, text, event);
    }

    @Override
    public final void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }
}
